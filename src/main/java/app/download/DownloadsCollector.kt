/*
 * Collects a query observed on the downloads table and replaces the repository's in-memory list
 * wholesale with each emitted list, so later readers see only the latest result.
 */
package app.download

import kotlinx.coroutines.flow.FlowCollector

import com.google.android.gms.internal.measurement.AppHelpers
import com.alrolio.jellywave.data.models.DownloadEntity

import app.api.items.CastingFlowCollector

import app.data.dao.DownloadListQuery

suspend fun DownloadRepository.collectDownloads() {
    val dao = container.dao
    val flow = AppHelpers.observeQuery(dao.database, arrayOf("downloads"), DownloadListQuery(dao, 1))
    flow.collect(CastingFlowCollector(FlowCollector<List<DownloadEntity>> { downloadsFromDb ->
        downloads.value = downloadsFromDb
    }, 0))
}
