/*
 * Pages through the entries of the playlist given by parentId, writing into the same itemsState,
 * pageIndex and totalRecordCount as the other page jobs.
 */
package app.data.jobs

import com.google.android.gms.internal.measurement.AppHelpers
import app.widget.compat.NetworkState

suspend fun loadParentItemsJob(refresh: Boolean, viewModel: ItemsViewModel, parentId: String) {
    val state = viewModel.itemsState

    if (refresh) {
        viewModel.pageIndex = 0
        state.value = NetworkState.Loading
    } else {
        viewModel.loading = true
    }

    try {
        val result = viewModel.repository.getPlaylistItemsPage(
            playlistId = parentId,
            limit = viewModel.pageSize,
            startIndex = viewModel.pageIndex * viewModel.pageSize,
        )
        val items = result.items
        viewModel.totalRecordCount.intValue = result.totalRecordCount
        val current = state.value
        val list = if (refresh || current !is NetworkState.Success) emptyList() else current.data
        state.value = NetworkState.Success(list + items)
        // This advances only after a successful append, so after a failure the next non-refresh
        // call requests the same startIndex again.
        viewModel.pageIndex += 1

    } catch (e: Exception) {
        e.printStackTrace()
        state.value = AppHelpers.errorState(e)

    }
    viewModel.loading = false
}
