package app.player

import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun VlcPlayerActivity.playNextEpisode(item: Item) {
    try {

        loadBackdropImage(item)
        val uri = if (!isOffline) {
            VlcPlayerActivity.buildStreamUri(bitrate, item.id)
        } else {
            // Load offline video: downloads are stored under their item's id, so the next episode's own
            // download is looked up (and kept as the activity's download for later reloads).
            downloadId = item.id
            val downloadId = downloadId
            // A missing id or local path closes the player rather than trying to stream.
            if (downloadId == null) {
                Toast.makeText(this, "Video not found", Toast.LENGTH_SHORT).show()
                finish()
                return
            }

            // Runs on the caller's dispatcher, not switched to IO here.
            val download = viewModel.fetchDownload(downloadId)
            val localPath =
                download?.fileName ?: run {
                    Toast.makeText(this, "Video not found", Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }

            // The download's file in the app's files folder is the playback URI.
            Uri.fromFile(File(filesDir, localPath))
        }

        withContext(Dispatchers.Main) {
            (StartMediaAction(this@playNextEpisode, uri, item, null) as suspend CoroutineScope.() -> Unit)(this)
        }

    } catch (e: Exception) {
        // Any failure, including URI building, is logged and handled on Main.
        Log.e("VLC_PLAYER", "Error loading next episode: ${e.message}", e)
        withContext(Dispatchers.Main) {
            (NextEpisodeErrorAction(this@playNextEpisode, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
