/*
 * Requests a song's lyrics from the server with a GET built from the base URL, the song id and the
 * app key. It reads the whole body as UTF-8 text, runs it through the view model's parseLyrics,
 * and stores the result in lyricsText on the main dispatcher. A non-200 response and any thrown
 * exception both set lyricsText to null, so the text of an earlier song does not stay on screen.
 */
package app.player2

import android.util.Log
import app.api.ApiConfig as ServerConfig
import com.alrolio.jellywave.App
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches the lyrics of a song from the server and publishes the result on the main thread. */
suspend fun fetchLyrics(songId: String, viewModel: MusicPlayerViewModel) {
    try {
        val urlString =
            "${ServerConfig.baseUrl}/Audio/$songId/Lyrics?api_key=${App.apiKey}"

        val url = URL(urlString)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        // Both timeouts are 10 000 ms, so a server that stalls while connecting or reading leads
        // to the catch block instead of hanging the coroutine.
        connection.connectTimeout = 10000
        connection.readTimeout = 10000

        // Reading responseCode sends the request, so network errors are thrown here and caught
        // below.
        val responseCode = connection.responseCode

        if (responseCode == 200) {
            val inputStream = connection.inputStream
            val bufferedReader = BufferedReader(
                InputStreamReader(inputStream, Charsets.UTF_8),
                8192,
            )
            // use closes the reader, and the stream beneath it, after readText has read the entire
            // body.
            val parsedLyrics = bufferedReader.use { it.readText() }

            val parsed = viewModel.parseLyrics(parsedLyrics)

            // Only the assignment to lyricsText moves to Dispatchers.Main; the network work and
            // the parsing run on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                viewModel.lyricsText.value = parsed
            }
        } else {
            Log.d(
                "MusicPlayerVM",
                "No lyrics available: HTTP $responseCode",
            )
            withContext(Dispatchers.Main) {
                viewModel.lyricsText.value = null
            }
        }
    } catch (e: Exception) {
        Log.e("MusicPlayerVM", "Failed to fetch lyrics", e)
        withContext(Dispatchers.Main) {
            viewModel.lyricsText.value = null
        }
    }
}
