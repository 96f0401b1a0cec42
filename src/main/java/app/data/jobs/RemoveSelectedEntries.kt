/*
 * Removes every selected entry from a playlist and drops the entries that succeeded from the shown
 * list. loadingState stays true for the whole run, and the selection is cleared at the end even
 * when every request failed.
 */
package app.data.jobs

import app.widget.compat.NetworkState.Success as NetworkSuccess
import com.alrolio.jellywave.data.models.items.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RemoveSelectedEntries(
    private val viewModel: ItemsViewModel,
    private val playlistId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = true
        // Each id in selectedEntryIds gets its own request.
        val allEntryIds = viewModel.selectedEntryIds.value

        val addedEntryIds = buildList {
            for (entryId in allEntryIds) {
                // Calling async and then await at once makes the requests run one after another;
                // an entry whose request failed stays in the list.
                val success = scope.async { RemovePlaylistEntry(viewModel, playlistId, entryId)() }.await()
                if (success) add(entryId)
            }
        }

        val itemsStateStream = viewModel.itemsState
        val itemsValue = itemsStateStream.value

        if (itemsValue is NetworkSuccess<*> && addedEntryIds.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val previousItems = (itemsValue as NetworkSuccess<List<Item>>).data
            val updatedItems = previousItems.filter { it.id !in addedEntryIds }

            // Update state and sync counter
            itemsStateStream.value = NetworkSuccess(updatedItems)
            // The count becomes the size of the remaining loaded list: with 50 loaded and 2
            // removed it is 48, whatever the server total was.
            viewModel.totalRecordCount.intValue = updatedItems.size
        }

        // Reset UI states
        viewModel.resetMenuState()
        viewModel.loadingState.value = false
    }

}
