package app.download

import common.Utils

import app.data.dao.SearchQueryAction

suspend fun DownloadRepository.cancelDownload(downloadId: String) {
    val dao = container.dao
    // Mode 0, keyed only by the download id.
    Utils.runQuery(dao.database, SearchQueryAction(downloadId, 0), false, true)
}
