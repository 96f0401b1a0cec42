/*
 * Starts one download by id, but skips the request when the stored record is DOWNLOADING and the
 * service still holds an active job for it. Otherwise it inserts the entity if no record exists,
 * pauses briefly, then calls startDownload. run suspends, so it must be called from a coroutine.
 */
package app.download

import android.util.Log
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.utils.download.DownloadService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedDownloadStart(
    private val downloadService: DownloadService,
    private val entity: DownloadEntity
) {
    suspend fun run() {
        val existingDownload = downloadService.downloadManager.getDownload(entity.id)
        // A DOWNLOADING record whose job is missing or finished falls through and is started
        // again. A record in any other status is started without being inserted again.
        if (existingDownload?.status == DownloadStatus.DOWNLOADING) {
            if (downloadService.activeDownloads.containsKey(entity.id)) {
                val activeJob = downloadService.activeDownloads[entity.id]
                if (activeJob != null && activeJob.isActive) {
                    Log.d(
                        "DownloadService",
                        "Download already in progress: ${entity.id}, ignoring duplicate request"
                    )
                    return
                }
            }
        }

        if (existingDownload == null) {
            val downloadManager = downloadService.downloadManager
            // The insert runs in its own coroutine and is awaited.
            downloadManager.scope.launch {
                downloadManager.container.dao.insertDownload(entity)
            }.join()
        }

        // This pause gives the downloads list time to take the new record before startDownload reads it.
        delay(100L)
        downloadService.startDownload(entity.id)
    }
}
