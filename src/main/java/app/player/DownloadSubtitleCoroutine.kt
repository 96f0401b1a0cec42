/*
 * Fetches one subtitle over HTTP, with 10-second connect and read timeouts, and writes it into the
 * activity's cache directory under a name built from the stream's language and index and an
 * extension mapped from its codec. A non-200 response, a name that resolves outside the cache
 * directory, or any thrown exception gives null; otherwise the file is returned after its first
 * lines are logged.
 */
package app.player

import com.alrolio.jellywave.data.models.items.MediaStream
import com.alrolio.jellywave.player.VlcPlayerActivity
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * Downloads a remote subtitle into the cache directory. Returns the file, or
 * null when the download fails.
 */
suspend fun downloadSubtitleCoroutine(url: String, stream: MediaStream, activity: VlcPlayerActivity): File? {
    return try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10000
        connection.readTimeout = 10000

        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            // Determine extension from codec
            val codec = stream.codec ?: "srt"
            // Locale.ROOT keeps the match the same on every device locale; an unrecognised codec
            // is used as the extension unchanged, so "SubRip" maps to "srt" but "pgs" stays "pgs".
            val extension = when (codec.lowercase(Locale.ROOT)) {
                "subrip" -> "srt"
                "webvtt" -> "vtt"
                "ass" -> "ass"
                "ssa" -> "ssa"
                else -> codec
            }

            val language = stream.language ?: stream.title ?: stream.displayTitle ?: "Unknown"
            // Example: language "English (US)", index 3, codec "subrip" gives
            // "English_(US)_3.srt"; only spaces and slashes are replaced, other characters pass
            // through.
            val fileName = "${language.replace(" ", "_").replace("/", "_")}_${stream.index}.${extension}"
            val baseDir = activity.cacheDir.canonicalFile
            val outputFile = File(baseDir, fileName).canonicalFile
            // Canonical resolution collapses ".." and similar segments, so any name whose parent
            // is not exactly the cache directory ends with null before a byte is written.
            if (outputFile.parentFile != baseDir) {
                android.util.Log.e("VLC_SUBTITLE", "Subtitle file name resolves outside the cache directory")
                connection.disconnect()
                return null
            }

            connection.inputStream.use { input ->
                FileOutputStream(outputFile).use { output ->
                    input.copyTo(output)
                }
            }

            android.util.Log.d("VLC_SUBTITLE", "Downloaded subtitle to: ${outputFile.absolutePath}")
            android.util.Log.d("VLC_SUBTITLE", "File extension: $extension (from codec: $codec)")

            // Log the first few lines to see what we got
            try {
                // A preview read failure is only logged; the downloaded file is still returned.
                val preview = outputFile.readLines().take(3).joinToString("\n")
                android.util.Log.d("VLC_SUBTITLE", "File content preview:\n$preview")
            } catch (e: Exception) {
                android.util.Log.w("VLC_SUBTITLE", "Could not read file preview: ${e.message}")
            }

            outputFile
        } else {
            android.util.Log.e("VLC_SUBTITLE", "Failed to download. Response: ${connection.responseCode}")
            connection.disconnect()
            null
        }
    } catch (e: Exception) {
        android.util.Log.e("VLC_SUBTITLE", "Error downloading subtitle: ${e.message}", e)
        null
    }
}
