/*
 * Sets the status of each download returned by getIncompleteDownloads to PAUSED, with one
 * updateDownload call per record, and starts no transfer itself. An exception from the query or
 * from any update is logged and ends the loop, so later records keep their old status.
 */
package app.download

import android.util.Log
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.utils.download.DownloadService

class ResumeIncompleteDownloadsTask(
    private val downloadService: DownloadService
) {
    suspend fun run() {
        try {
            val incompleteDownloads = downloadService.downloadManager.container.dao.getIncompleteDownloads()
            Log.d("DownloadService", "Found ${incompleteDownloads.size} incomplete downloads")
            incompleteDownloads.forEach { download ->
                downloadService.downloadManager.updateDownload(
                    download.id,
                    { it.copy(status = DownloadStatus.PAUSED) }
                )
                Log.d("DownloadService", "Marked download ${download.id} as PAUSED")
            }
        } catch (e: Exception) {
            Log.e("DownloadService", "Error resuming incomplete downloads", e)
        }
    }
}
