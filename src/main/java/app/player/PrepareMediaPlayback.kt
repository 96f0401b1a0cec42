/*
 * Picks the playback URI and loads it on the main thread. The URI is a stream URI built from
 * bitrate and item id when online or when there is no downloadId; otherwise it comes from the
 * stored download.
 */
package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun VlcPlayerActivity.prepareMediaPlayback(
    path: File,
    position: Long,
    autoPlay: Boolean
) {
    val uri = if (!isOffline || downloadId == null) {
        VlcPlayerActivity.buildStreamUri(bitrate, currentItem!!.id)
    } else {
        val downloadOffline = withContext(Dispatchers.Main) { loadDownloadEntity() }
        withContext(Dispatchers.IO) { playbackUri(downloadOffline) }!!
    }
    withContext(Dispatchers.Main) {
        loadMedia(uri, path, position, autoPlay)
    }
}
