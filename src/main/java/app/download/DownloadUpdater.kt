/*
 * Applies the caller's transform to the current in-memory copy of a download and writes the result
 * through DownloadUpdateAction.
 */
package app.download

import com.alrolio.jellywave.data.models.DownloadEntity

import androidx.room.util.performSuspending

import app.data.dao.DownloadUpdateAction

suspend fun DownloadRepository.updateDownloadEntry(
    trackId: String,
    update: (DownloadEntity) -> DownloadEntity
){
    // An id that is missing from the list means nothing is written.
    downloads.value.find { it.id == trackId }?.let { download ->
        val updated = update(download)
        val dao = container.dao
        performSuspending(dao.database, false, true, DownloadUpdateAction(dao, updated, 0))
    }
}
