/*
 * Downloads one entity's URL into a file in the service's files directory and keeps the service's
 * download manager and notifications in step. run first compares the entity status and the file
 * size on disk to skip work that is already done. Otherwise it marks the entry DOWNLOADING, sends
 * a GET with a Range header when bytes already exist, and branches on a 416, 200 or 206 response.
 * The body is appended in 8 KB chunks, progress is written back at most every 500 ms, and the loop
 * stops once the coroutine scope is no longer active.
 */
package app.download

import android.util.Log
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.utils.download.DownloadService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * One active download: a plain `HttpURLConnection` GET that streams the file into the app's
 * files directory, resuming from the bytes already on disk with a Range request.
 * The task is always removed from the service's active downloads when it ends.
 */
class DownloadTask(
    private val downloadService: DownloadService,
    private val entity: DownloadEntity,
    private val downloadId: String
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            val localFile = File(downloadService.filesDir, entity.fileName)
            // The size of any partial file already on disk is both the resume offset and the
            // starting count for progress.
            val existingFileSize = if (localFile.exists()) localFile.length() else 0L

            Log.d(TAG, "File path: ${localFile.absolutePath}, existing bytes: $existingFileSize")

            // Skips the download only when the entity is marked COMPLETED, its total is known, and
            // the file is at least that long. A COMPLETED entry whose file is missing or short is
            // downloaded again.
            if (entity.status == DownloadStatus.COMPLETED &&
                existingFileSize > 0 &&
                entity.totalBytes > 0 && existingFileSize >= entity.totalBytes
            ) {
                Log.d(TAG, "File already completely downloaded: $downloadId, skipping")
                // The progress notification is keyed by downloadId.hashCode(), so cancelling that
                // id removes it before the completed notification is posted.
                downloadService.notificationManager.cancel(downloadId.hashCode())
                delay(100)
                downloadService.showCompletedNotification(downloadId, entity.displayName)
                finish(downloadService, entity, downloadId)
                return
            }

            downloadService.downloadManager.updateDownload(downloadId) {
                it.copy(status = DownloadStatus.DOWNLOADING)
            }
            downloadService.updateProgressNotification(downloadId, 0)

            Log.d(TAG, "Downloading: ${entity.url}")

            val url = URL(entity.url)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            if (existingFileSize > 0) {
                // With 1000 bytes on disk, this sends "Range: bytes=1000-", which asks for
                // everything from byte 1000 to the end.
                connection.setRequestProperty(
                    HTTP_HEADER_RANGE, HTTP_RANGE_PREFIX + existingFileSize + HTTP_RANGE_SUFFIX
                )
                Log.d(TAG, "Resuming from byte: $existingFileSize")
            }

            connection.connect()
            val responseCode = connection.responseCode

            Log.d(TAG, "Response code: $responseCode")

            // A 416 means the requested offset is at or past the end of the resource, so the file
            // on disk is treated as complete.
            if (responseCode == 416) {
                Log.d(TAG, "Server returned 416 - file already complete: $downloadId")
                // Content-Range of a 416 response has the form "bytes */<total>"
                val totalSize = connection.getHeaderField(HTTP_CONTENT_RANGE)
                    ?.split("/")
                    ?.takeIf { it.size == 2 }
                    ?.get(1)
                    ?.toLongOrNull() ?: existingFileSize

                downloadService.downloadManager.updateDownload(downloadId) {
                    it.copy(
                        status = DownloadStatus.COMPLETED,
                        downloadedBytes = totalSize,
                        totalBytes = totalSize,
                        progress = 1f
                    )
                }
                downloadService.notificationManager.cancel(downloadId.hashCode())
                delay(100)
                downloadService.showCompletedNotification(downloadId, entity.displayName)
                downloadService.handleDownloadComplete(downloadId, entity)
                connection.disconnect()
                finish(downloadService, entity, downloadId)
                return
            }

            // Any status other than 200 or 206 goes to the catch block, which marks the entry
            // FAILED.
            if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                connection.disconnect()
                throw Exception("HTTP error code: $responseCode")
            }

            // A 200 reply to a Range request carries the whole body, and appending it would
            // duplicate the start of the file. The partial file is deleted and the download is
            // handed back to the service to start again.
            if (existingFileSize > 0 && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                Log.w(TAG, "Server doesn't support resume, starting from beginning")
                localFile.delete()
                downloadService.startDownload(downloadId)
                return
            }

            // contentLengthLong is -1 when the length is unknown. The raw header is then tried,
            // and -1 means no total is known.
            var totalBytes = connection.contentLengthLong
            if (totalBytes == -1L) {
                totalBytes = connection.getHeaderField(HTTP_CONTENT_LENGTH)?.toLongOrNull() ?: -1L
            }

            // For a 206, Content-Length covers only the remaining bytes. With 1000 bytes on disk
            // and a length of 4000, the total becomes 5000.
            if (responseCode == HttpURLConnection.HTTP_PARTIAL) {
                if (totalBytes > 0) {
                    totalBytes += existingFileSize
                }
            }

            Log.d(TAG, "Total bytes to download: $totalBytes")

            val inputStream = connection.inputStream
            inputStream.use {
                // Append mode is on only when resuming, so a 206 body lands after the existing
                // bytes. A fresh download truncates the file.
                FileOutputStream(localFile, existingFileSize > 0).use { outputStream ->
                    val buffer = ByteArray(8192)
                    var bytesDownloaded = existingFileSize
                    var lastProgressUpdateTime = System.currentTimeMillis()
                    var bytesRead: Int

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        // On cancellation the loop stops without changing the status or deleting
                        // anything. The partial file stays on disk, so a later run can resume from
                        // its size.
                        if (!scope.isActive) {
                            Log.d(TAG, "Download cancelled: $downloadId")
                            break
                        }

                        outputStream.write(buffer, 0, bytesRead)
                        bytesDownloaded += bytesRead

                        // With no known total, progress stays 0. Otherwise 2500 of 5000 bytes
                        // gives 0.5, shown as 50%.
                        val progress = if (totalBytes > 0) bytesDownloaded.toFloat() / totalBytes else 0f
                        val currentTime = System.currentTimeMillis()

                        // Store and notification updates are throttled to one per 500 ms, however
                        // many chunks arrive in between.
                        if (currentTime - lastProgressUpdateTime >= 500) {
                            lastProgressUpdateTime = currentTime

                            downloadService.downloadManager.updateDownload(downloadId) {
                                it.copy(
                                    downloadedBytes = bytesDownloaded,
                                    totalBytes = totalBytes,
                                    progress = progress
                                )
                            }

                            val progressPercent = (progress * 100).toInt()
                            downloadService.updateProgressNotification(downloadId, progressPercent)
                            Log.d(TAG, "Progress: $progressPercent%")
                        }
                    }

                    // With no known total, reaching the end of the stream counts as completion.
                    // With a known total, the byte count must reach it.
                    if (scope.isActive && (totalBytes <= 0 || bytesDownloaded >= totalBytes)) {
                        Log.d(TAG, "Download completed: $downloadId")
                        downloadService.downloadManager.updateDownload(downloadId) {
                            it.copy(
                                status = DownloadStatus.COMPLETED,
                                downloadedBytes = bytesDownloaded,
                                totalBytes = totalBytes,
                                progress = 1f
                            )
                        }
                        downloadService.notificationManager.cancel(downloadId.hashCode())
                        delay(100)
                        downloadService.showCompletedNotification(downloadId, entity.displayName)
                        downloadService.handleDownloadComplete(downloadId, entity)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the connection, the HTTP status check or file I/O marks the entry
            // FAILED and shows an error notification.
            Log.e(TAG, "Download failed: $downloadId", e)
            downloadService.downloadManager.updateDownload(downloadId) {
                it.copy(status = DownloadStatus.FAILED)
            }
            downloadService.showErrorNotification(downloadId, entity.displayName)
        } finally {
            finish(downloadService, entity, downloadId)
        }
    }

    /**
     * Removes the id from the service's active downloads, then lets the service stop itself if
     * nothing else is running.
     */
    private fun finish(service: DownloadService, entity: DownloadEntity, id: String) {
        service.activeDownloads.remove(id)
        service.stopServiceIfIdle()
    }

    companion object {
        /**
         * Logs are written under the service's tag rather than a tag of their own.
         */
        private const val TAG = "DownloadService"
        private const val HTTP_HEADER_RANGE = "Range"
        private const val HTTP_RANGE_PREFIX = "bytes="
        private const val HTTP_RANGE_SUFFIX = "-"
        private const val HTTP_CONTENT_RANGE = "Content-Range"
        private const val HTTP_CONTENT_LENGTH = "Content-Length"
    }
}
