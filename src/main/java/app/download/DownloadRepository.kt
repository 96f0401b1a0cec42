/*
 * Keeps an in-memory list of download rows mirrored from the database and exposes it read-only.
 * Reads are synchronous snapshots, while writes go to the database in the background and return
 * through the mirror.
 */
package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import com.alrolio.jellywave.data.models.DownloadEntity

import app.api.items.DownloadRepository as ApiDownloadRepository

class DownloadRepository(val container: ApiDownloadRepository) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the collector or other updates.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val downloads = MutableStateFlow(emptyList<DownloadEntity>())
    val downloadsFlow = downloads.asStateFlow()

    init {
        scope.launch {
            collectDownloads()
        }
    }

    fun getDownload(id: String): DownloadEntity? {
        return downloads.value.find { it.id == id }
    }

    fun updateDownload(id: String, update: (DownloadEntity) -> DownloadEntity) {
        scope.launch {
            updateDownloadEntry(id, update)
        }
    }
}
