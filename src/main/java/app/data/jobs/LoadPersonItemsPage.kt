package app.data.jobs

import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.RequestHelpers

/**
 * One page of the items [personId] appears in, of [includeType]; paging as in the other page jobs:
 * [refresh] restarts at page zero behind Loading, otherwise the page is appended.
 */
suspend fun loadPersonItemsPage(personId: String, includeType: String?, refresh: Boolean, viewModel: ItemsViewModel) {
    val state = viewModel.itemsState
    if (refresh) {
        viewModel.pageIndex = 0
        state.value = NetworkState.Loading
    } else {
        viewModel.loading = true
    }
    try {
        val result = viewModel.repository.apiInterface.getPersonItems(
            buildGeneralHeader(),
            RequestHelpers.serverUrl("Items"),
            personId,
            includeType,
            true,
            viewModel.pageIndex * viewModel.pageSize,
            viewModel.pageSize,
            viewModel.selectedFilter.value,
            viewModel.sortOptionsState.value
        )
        viewModel.totalRecordCount.intValue = result.totalRecordCount
        val current = state.value
        val list = if (refresh || current !is NetworkState.Success) emptyList() else current.data
        state.value = NetworkState.Success(list + result.items)
        viewModel.pageIndex += 1
    } catch (e: Exception) {
        state.value = AppHelpers.errorState(e)
    }
    viewModel.loading = false
}
