/*
 * Resolves the video URI and its subtitles, then hands the URI to prepareMedia on the main thread.
 * Offline playback with a downloadId reads the download record, then checks its video and subtitle
 * files under filesDir. Any other case builds a stream URI from bitrate and currentItem's id and
 * loads external subtitles on the IO dispatcher. A missing record, a missing file or a thrown
 * exception shows an error and finishes the activity.
 */
package app.player

import android.net.Uri
import android.util.Log
import com.alrolio.jellywave.player.VlcPlayerActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VlcPlayerActivity.setupPlayer() {
    try {
        val videoUri: Uri = when {
            isOffline && downloadId != null -> {
                Log.d("VLC_PLAYER", "Loading video from internal storage: $downloadId")

                val download = withContext(Dispatchers.Main) {
                    viewModel.fetchDownload(downloadId!!)
                }

                if (download == null) {
                    Log.e("VLC_PLAYER", "Download not found in database")
                    withContext(Dispatchers.Main) {
                        showError("Downloaded file not found in database")
                        finish()
                    }
                    // This return leaves setupPlayer itself, so prepareMedia is skipped.
                    return
                }

                val videoFile = withContext(Dispatchers.IO) {
                    val file = File(filesDir, download.fileName)
                    if (file.exists()) file else null
                }

                if (videoFile == null) {
                    withContext(Dispatchers.Main) {
                        showError("Offline file missing from storage")
                        finish()
                    }
                    return
                }

                val uri = Uri.fromFile(videoFile)

                if (download.subtitles.isNotEmpty()) {
                    Log.d("VLC_SUBTITLE", "Found ${download.subtitles.size} offline subtitles")
                    // offlineSubtitles keeps every record, but subtitleFiles gets only those whose
                    // file exists, keyed by subtitle index.
                    offlineSubtitles = download.subtitles
                    download.subtitles.forEach { sub ->
                        val file = File(filesDir, sub.fileName)
                        if (file.exists()) {
                            subtitleFiles[sub.index] = file
                            Log.d("VLC_SUBTITLE", "Loaded offline subtitle: ${file.name}")
                        }
                    }
                }

                uri
            }

            else -> {
                // Reached when online or when offline without a downloadId; currentItem must then
                // be non-null.
                val streamUri = VlcPlayerActivity.buildStreamUri(bitrate, currentItem!!.id)
                Log.d("VLC_PLAYER", "Streaming with quality bitrate=$bitrate: $streamUri")

                withContext(Dispatchers.IO) {
                    loadExternalSubtitles()
                }

                streamUri
            }
        }

        withContext(Dispatchers.Main) {
            prepareMedia(videoUri)
        }

    } catch (e: Exception) {
        // A null currentItem also ends up here through the !! throw.
        Log.e("VLC_PLAYER", "Error setting up player: ${e.message}", e)
        withContext(Dispatchers.Main) {
            showError(e.message ?: "Video Load Error")
            finish()
        }
    }
}
