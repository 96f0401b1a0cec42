/*
 * Fetches a 600x600 primary image for a download the service already tracks and saves it as a JPEG
 * in the app's files directory. It finds the download by id, picks the image id, requests the
 * image over HTTP and streams the body to disk. Every failure is logged and swallowed, so the
 * caller's only sign of success is whether the file exists.
 */
package app.download

import android.util.Log

import com.alrolio.jellywave.utils.download.DownloadService

import app.api.ApiConfig

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

internal fun DownloadService.downloadCoverArt(id: String) {
    try {
        val download = downloadManager.getDownload(id) ?: return
        val item = download.item ?: return

        // Prefers the album's id, so an item that has one gets the album image rather than its
        // own.
        val imageId = item.albumId ?: item.id

        val imageUrl = "${ApiConfig.baseUrl}/Items/$imageId/Images/Primary" +
                "?fillHeight=600&fillWidth=600&quality=96"

        val imageFileName = "${id}_cover.jpg"

        try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("DownloadService", "Failed to download cover art. Response: ${connection.responseCode}")
                return
            }

            val imageFile = File(filesDir, imageFileName)
            connection.inputStream.use { input ->
                FileOutputStream(imageFile).use { output ->
                    input.copyTo(output)
                }
            }

            Log.d("DownloadService", "Downloaded cover art: ${imageFile.name}")

        } catch (e: Exception) {
            Log.e("DownloadService", "Error downloading cover art: ${e.message}", e)
        }

    } catch (e: Exception) {
        Log.e("DownloadService", "Error in downloadCoverArtForItem: ${e.message}", e)
    }
}
