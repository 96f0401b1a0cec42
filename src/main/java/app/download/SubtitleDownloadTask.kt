/*
 * Fetches the external subtitle streams of a download's item from the server and saves each one as
 * a file in the service's files directory. It reads the item through the download manager and
 * keeps only streams typed Subtitle and marked external. For each stream index it builds a URL and
 * writes an OK response to a file named from the download id, language and index. The saved files
 * are collected as DownloadedSubtitle entries and stored on the download in one update. A failed
 * stream is logged and skipped, and an error outside the loop is logged and not rethrown.
 */
package app.download

import android.util.Log
import com.alrolio.jellywave.data.models.DownloadedSubtitle
import com.alrolio.jellywave.utils.download.DownloadService
import app.api.ApiConfig as ServerConfig
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class SubtitleDownloadTask(
    private val downloadService: DownloadService,
    private val downloadId: String
) {
    fun run() {
        try {
            val download = downloadService.downloadManager.getDownload(downloadId)
            val item = download?.item
            if (item == null) {
                Log.d("DownloadService", "No item found for download: $downloadId")
                return
            }

            val subtitleStreams = item.mediaStreams?.filter {
                it.type == "Subtitle" && it.isExternal == true
            } ?: emptyList()

            if (subtitleStreams.isEmpty()) {
                Log.d("DownloadService", "No external subtitles found for: ${item.name}")
                return
            }

            Log.d("DownloadService", "Downloading ${subtitleStreams.size} subtitles for: ${item.name}")

            val subtitles = mutableListOf<DownloadedSubtitle>()

            subtitleStreams.forEach { stream ->
                val subtitleIndex = stream.index ?: return@forEach
                val codecName = stream.codec ?: "srt"
                // Map the stream codec to the extension of the saved file
                val extension = when (codecName.lowercase(Locale.ROOT)) {
                    "subrip" -> "srt"
                    "webvtt" -> "vtt"
                    "ass" -> "ass"
                    "ssa" -> "ssa"
                    else -> codecName
                }

                // The URL keeps the codec name as reported, while the file uses the mapped
                // extension: codec "subrip" requests Stream.subrip and saves a .srt file, and a
                // missing codec gives Stream.srt and .srt.
                val subtitleUrl =
                    "${ServerConfig.baseUrl}/Videos/${item.id}/${item.id}/Subtitles/$subtitleIndex/Stream.$codecName"

                try {
                    val connection = URL(subtitleUrl).openConnection() as HttpURLConnection
                    // Both the connect and the read timeout are 10 seconds.
                    connection.connectTimeout = 10000
                    connection.readTimeout = 10000

                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        // The name part prefers language, then title, then displayTitle, else
                        // "Unknown", and spaces become underscores. For example, download "d1"
                        // with language "eng", index 3 and extension srt gives d1_eng_3.srt.
                        val langName = stream.language ?: stream.title ?: stream.displayTitle ?: "Unknown"
                        val filename = "${downloadId}_${langName.replace(" ", "_")}_${subtitleIndex}.$extension"
                        val file = File(downloadService.filesDir, filename)
                        val baseDir = downloadService.filesDir.canonicalFile
                        // The name comes from stream metadata, so the canonical path is checked to
                        // be inside filesDir. A name that resolves elsewhere, for example through
                        // "..", is skipped before anything is written.
                        if (!file.canonicalPath.startsWith(baseDir.path + File.separator)) {
                            Log.e("DownloadService", "Skipping subtitle with invalid filename: $filename")
                            connection.disconnect()
                            return@forEach
                        }

                        // use closes both streams even when the copy throws. The exception then
                        // reaches the per-stream catch, and this subtitle is not added.
                        connection.inputStream.use { input ->
                            FileOutputStream(file).use { output ->
                                input.copyTo(output)
                            }
                        }

                        Log.d("DownloadService", "Downloaded subtitle: ${file.name}")
                        subtitles.add(
                            DownloadedSubtitle(
                                index = subtitleIndex,
                                fileName = filename,
                                language = stream.language,
                                displayTitle = stream.displayTitle,
                                codec = extension
                            )
                        )
                    } else {
                        Log.e(
                            "DownloadService",
                            "Failed to download subtitle. Response: ${connection.responseCode}"
                        )
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    // Catching per stream lets the remaining subtitles download after one fails.
                    Log.e("DownloadService", "Error downloading subtitle: ${e.message}", e)
                }
            }

            // The update runs only when at least one file was saved. It replaces the download's
            // subtitle list with the list from this run.
            if (subtitles.isNotEmpty()) {
                downloadService.downloadManager.updateDownload(
                    downloadId,
                    { it.copy(subtitles = subtitles) }
                )
                Log.d("DownloadService", "Saved ${subtitles.size} subtitles for download: $downloadId")
            }
        } catch (e: Exception) {
            // This outer catch covers errors from reading the download and from the final update.
            Log.e("DownloadService", "Error in downloadSubtitlesForItem: ${e.message}", e)
        }
    }
}
