package downloads

import android.content.Context
import app.download.DownloadActions
import app.download.ui2.playOfflineDownload
import com.alrolio.jellywave.data.models.DownloadEntity

/** A download card's click by code: 5 plays the file offline, 6 pauses, 0 resumes, any other removes. */
class DownloadAction(val context: Context, val download: DownloadEntity, val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            5 -> playOfflineDownload(context, download)
            6 -> DownloadActions.pauseDownload(context, download.id)
            0 -> DownloadActions.resumeDownload(context, download.id)
            else -> DownloadActions.removeDownload(context, download.id)
        }
    }
}

/** A download's progress from 0 to 1 (kind 0). */
class DownloadProgress(val download: DownloadEntity, val kind: Int) : () -> Float {
    override fun invoke(): Float = download.progress
}
