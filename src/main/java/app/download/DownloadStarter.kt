/*
 * Writes a download entity through a DownloadUpdateAction inside Room's suspending helper, passing
 * 1 where updates pass 0.
 */
package app.download

import com.alrolio.jellywave.data.models.DownloadEntity

import androidx.room.util.performSuspending

import app.data.dao.DownloadUpdateAction

suspend fun DownloadRepository.startDownloadEntity(downloadEntity: DownloadEntity) {
    val dao = container.dao
    performSuspending(dao.database, false, true, DownloadUpdateAction(dao, downloadEntity, 1))
}
