/*
 * Picks the playback source: the download's file under filesDir if it exists, otherwise a stream
 * URI from bitrate.
 */
package app.player

import android.net.Uri
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.player.VlcPlayerActivity
import java.io.File

internal fun VlcPlayerActivity.playbackUri(download: DownloadEntity?): Uri {
    val file = download?.let { File(filesDir, it.fileName) }
    return if (file?.exists() == true) {
        Uri.fromFile(file)
    } else {
        // A missing download file also falls back to streaming; currentItem must be non-null here.
        VlcPlayerActivity.buildStreamUri(bitrate, currentItem!!.id)
    }
}
