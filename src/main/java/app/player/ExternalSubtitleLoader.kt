/*
 * Collects the current item's external subtitle streams, stores that list on the activity and
 * downloads each file on the IO dispatcher into subtitleFiles. prepareMedia attaches whatever
 * subtitleFiles holds, so this has to finish first for the subtitles to load.
 */
package app.player

import android.util.Log
import app.api.ApiConfig as ServerConfig
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads each external subtitle stream of currentItem and stores the file under its stream
 * index in subtitleFiles.
 */
suspend fun VlcPlayerActivity.loadExternalSubtitles() {

    val externalSubtitles =
        currentItem!!.mediaStreams.orEmpty()
            .filter { stream ->
                stream.type == "Subtitle" &&
                        stream.isExternal == true
            }

    externalSubtitleStreams = externalSubtitles

    Log.d("VLC_SUBTITLE", "Found ${externalSubtitles.size} external subtitles")

    externalSubtitles.forEach { stream ->

        val index = stream.index ?: return@forEach
        val codec = stream.codec ?: "srt"
        // With id abc, index 3 and codec ass, the URL ends in
        // /Videos/abc/abc/Subtitles/3/Stream.ass.
        val url = buildString {
            append(ServerConfig.baseUrl)
            append("/Videos/")
            append(currentItem!!.id)
            append("/")
            append(currentItem!!.id)
            append("/Subtitles/")
            append(index)
            append("/Stream.")
            append(codec)
        }
        // A null download result skips the stream, and a returned file that does not exist is not
        // stored.
        val subtitleFile = withContext(Dispatchers.IO) {
            downloadSubtitleCoroutine(url, stream, this@loadExternalSubtitles)
        } ?: return@forEach
        if (subtitleFile.exists()) {
            subtitleFiles[index] = subtitleFile
            Log.d("VLC_SUBTITLE", "Pre-downloaded: ${subtitleFile.absolutePath}")
        }
    }
}
