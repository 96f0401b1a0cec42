/*
 * Fetches one page of items for a parent through the repository's filtered query and merges it
 * into the view model's itemsState. A refresh resets pageIndex and shows Loading, while other
 * calls raise the loading flag and append. Each success moves pageIndex forward so the next call
 * asks for the following slice. A failure replaces the state with the error state built from the
 * exception.
 */
package app.data.jobs

import app.api.items.fetchFilteredItems
import com.google.android.gms.internal.measurement.AppHelpers
import app.widget.compat.NetworkState

suspend fun loadItemsPageJob(
    refresh: Boolean,
    viewModel: ItemsViewModel,
    parentId: String,
    sortBy: String
) {
    val state = viewModel.itemsState

    if (refresh) {
        viewModel.pageIndex = 0
        state.value = NetworkState.Loading
    } else {
        viewModel.loading = true
    }

    try {
        // The offset is pageIndex times pageSize, so pageIndex 2 with pageSize 20 requests items
        // starting at 40.
        val result = viewModel.repository.fetchFilteredItems(
            parentId,
            sortBy,
            viewModel.pageIndex * viewModel.pageSize,
            viewModel.pageSize,
            viewModel.selectedFilter.value,
            viewModel.sortOptionsState.value,
            selectedGenres = viewModel.selectedGenres.value,
            selectedRatings = viewModel.selectedRating.value
        )
        val items = result.items
        viewModel.totalRecordCount.intValue = result.totalRecordCount
        val current = state.value
        val list = if (refresh || current !is NetworkState.Success) emptyList() else current.data
        state.value = NetworkState.Success(list + items)
        viewModel.pageIndex += 1

    } catch (e: Exception) {
        state.value = AppHelpers.errorState(e)
    }
    viewModel.loading = false
}
