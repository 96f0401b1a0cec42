/*
 * Runs a SearchQueryAction for the id against the DAO's database through Room's suspending helper.
 */
package app.download

import androidx.room.util.performSuspending

import app.data.dao.SearchQueryAction

suspend fun DownloadRepository.cancelDownload(downloadId: String) {
    val dao = container.dao
    performSuspending(dao.database, false, true, SearchQueryAction(downloadId, 0))
}
