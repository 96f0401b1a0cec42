package app.download

import com.alrolio.jellywave.data.models.DownloadEntity

import common.Utils

import app.data.dao.DownloadUpdateAction

suspend fun DownloadRepository.startDownloadEntity(downloadEntity: DownloadEntity) {
    val dao = container.dao
    // Same action type as updates, but with mode 1.
    Utils.runQuery(dao.database, DownloadUpdateAction(dao, downloadEntity, 1), false, true)
}
