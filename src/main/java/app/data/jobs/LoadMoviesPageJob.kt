/*
 * Loads one page of items by calling the API interface directly, with a server URL path and a
 * general header, instead of a repository query method. It shares pageIndex, pageSize, loading and
 * itemsState with the other page jobs and follows the same steps. A refresh restarts at page zero,
 * later calls append, and each success moves pageIndex forward by one.
 */
package app.data.jobs

import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import app.widget.compat.NetworkState

suspend fun loadMoviesPageJob(
    refresh: Boolean, viewModel: ItemsViewModel, parentId: String?,
    genreId: String?,
    tags: String?,
    studioId: String?,
    includeItemTypes: String?,
    isFavorite: Boolean?
) {
    val pageSize = viewModel.pageSize
    val state = viewModel.itemsState

    if (refresh) {
        viewModel.pageIndex = 0
        state.value = NetworkState.Loading
    } else {
        viewModel.loading = true
    }

    try {
        val repository = viewModel.repository
        // This is computed before the request, so pageIndex must change only after a page arrives;
        // with pageIndex 3 and pageSize 25 the offset is 75.
        val startIndex = viewModel.pageIndex * pageSize
        val selectedFilter = viewModel.selectedFilter.value
        val sortOrder = viewModel.sortOptionsState.value
        val selectedGenres = viewModel.selectedGenres.value
        val selectedRating = viewModel.selectedRating.value
        val selectedYears = viewModel.selectedYears.value
        val path = RequestHelpers.serverUrl("Items")
        val header = buildGeneralHeader()
        val result = repository.apiInterface.getItems(
            header,
            path,
            parentId,
            genreId,
            tags,
            studioId,
            includeItemTypes,
            pageSize,
            startIndex,
            selectedFilter,
            sortOrder,
            selectedGenres,
            selectedRating,
            selectedYears,
            isFavorite,
        )
        viewModel.totalRecordCount.intValue = result.totalRecordCount
        val current = state.value
        // Earlier pages are kept only when not refreshing and the state already holds Success.
        // After Loading or an error state, the new page becomes the whole list.
        val list = if (refresh || current !is NetworkState.Success) emptyList() else current.data
        state.value = NetworkState.Success(list + result.items)
        viewModel.pageIndex += 1

    } catch (e: Exception) {
        state.value = AppHelpers.errorState(e)

    }
    viewModel.loading = false
}
