package app.data.jobs

import app.widget.compat.NetworkState

suspend fun deletePlaylistItemJob(
    viewModel: ItemsViewModel,
    itemId: String,
) {
    val loadingState = viewModel.loadingState
    val itemsState = viewModel.itemsState
    val query = viewModel.queryState
    try {
        loadingState.value  = true
        // The list is only edited after the delete returns. If it throws, items stay as they were
        // and the query shows the error.
        viewModel.repository.deleteItem(itemId)
        val current = itemsState.value
        if (current is NetworkState.Success) {
            val updatedItems = current.data.filter { it.id != itemId }

            itemsState.value = NetworkState.Success(updatedItems)
            // Counter follows the remaining local items.
            viewModel.pendingCounter.intValue = updatedItems.size

        }
        query.value = ""
    } catch (e: Exception) {
        e.printStackTrace()
        query.value = e.message ?: "Failed to delete playlist"
    } finally {
        loadingState.value = false
    }
}
