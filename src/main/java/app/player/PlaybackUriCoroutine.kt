/*
 * Picks a playback URI: a local file under filesDir named by the download's fileName when that
 * file exists, otherwise a stream URI built from the bitrate and the current item's id.
 */
package app.player

import android.net.Uri
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.player.VlcPlayerActivity
import java.io.File

suspend fun playbackUri(
    download: DownloadEntity?,
    activity: VlcPlayerActivity,
): Uri {
    var localFile: File? = null
    if (download != null) {
        localFile = File(activity.filesDir, download.fileName)
    }
    val usesFile = localFile?.exists() == true
    if (usesFile) {
        return Uri.fromFile(localFile)
    }
    // Reached when there is no download or the file is absent, and currentItem must then be
    // non-null.
    return VlcPlayerActivity.buildStreamUri(
        activity.bitrate,
        activity.currentItem!!.id,
    )
}
