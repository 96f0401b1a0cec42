package app.download.ui2

import android.content.Context
import android.content.Intent
import app.download.DownloadActions
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.player.VlcPlayerActivity

// Click handler for a download card; the action number picks what is done with the download
class DownloadActionHandler(
    val context: Context,
    val download: DownloadEntity,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        // 0 and 3 pause, 1 and 4 resume, and 5 plays offline. 2 and every other number cancel, so
        // an unknown action still cancels.
        when (action) {
            0 -> DownloadActions.pauseDownload(context, download.id)
            1 -> DownloadActions.resumeDownload(context, download.id)
            2 -> DownloadActions.removeDownload(context, download.id)
            3 -> DownloadActions.pauseDownload(context, download.id)
            4 -> DownloadActions.resumeDownload(context, download.id)
            5 -> playOfflineDownload(context, download)
            else -> DownloadActions.removeDownload(context, download.id)
        }
    }
}

// Opens the player for a downloaded file without going online
fun playOfflineDownload(context: Context, download: DownloadEntity) {
    val intent = Intent(context, VlcPlayerActivity::class.java)
    intent.putExtra("download_id", download.id)
    intent.putExtra("is_offline", true)
    val item = download.item
    // With no item, the player gets only the download id and the offline flag.
    if (item != null) {
        intent.putExtra("item", item)
    }
    context.startActivity(intent)
}
