package downloads

import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.utils.download.DownloadService

/**
 * Runs when the download service is destroyed: the downloads it was still running are marked PAUSED, so they
 * can be resumed later with a Range request.
 */
class ServiceShutdownTask(
    private val downloadService: DownloadService
) {
    fun run() {
        downloadService.downloadManager.downloadsFlow.value
            .filter { it.status == DownloadStatus.DOWNLOADING }
            .forEach { download ->
                downloadService.downloadManager.updateDownload(download.id) { it.copy(status = DownloadStatus.PAUSED) }
            }
    }
}
