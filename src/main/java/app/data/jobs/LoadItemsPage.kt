/*
 * Fetches one page of items similar to parentId and appends it to the list held by ItemsViewModel,
 * updating the total from the response. On failure the list becomes an error state and pageIndex
 * stays, so the next call asks for the same page.
 */
package app.data.jobs

import app.widget.compat.NetworkState.Success as NetworkSuccess
import com.google.android.gms.internal.measurement.AppHelpers
import com.alrolio.jellywave.data.models.items.Item

class LoadItemsPage(
    private val viewModel: ItemsViewModel,
    private val parentId: String
) {
    suspend operator fun invoke() {
        viewModel.loading = true
        try {
            val result = viewModel.repository.getSimilarItems(parentId, viewModel.pageIndex * viewModel.pageSize, viewModel.pageSize)
            val newItems = result.items
            viewModel.totalRecordCount.intValue = result.totalRecordCount
            val current = viewModel.itemsState.value
            @Suppress("UNCHECKED_CAST")
            val allItems = (if (current is NetworkSuccess<*>) (current as NetworkSuccess<List<Item>>).data else emptyList()) + newItems

            viewModel.itemsState.value = NetworkSuccess(allItems)
            viewModel.pageIndex++
        } catch (e: Exception) {
            viewModel.itemsState.value = AppHelpers.errorState(e)
        }
        viewModel.loading = false
    }
}
