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
        // A duplicate request is ignored only when the status is DOWNLOADING and the job is still
        // active; a stale DOWNLOADING status restarts.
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
            // The insert runs in its own coroutine and is not awaited.
            downloadManager.scope.launch {
                downloadManager.container.dao.insertDownload(entity)
            }
        }

        // This pause gives the insert time to run before startDownload reads the record.
        delay(100L)
        downloadService.startDownload(entity.id)
    }
}
