package app.data.jobs

import app.widget.compat.NetworkState

suspend fun deletePlaylistItemJob(
    viewModel: ItemsViewModel,
    itemId: String,
) {
    val loadingState = viewModel.loadingState
    val itemsState = viewModel.itemsState
    val errorMessage = viewModel.errorMessage
    try {
        loadingState.value  = true
        // The list is only edited after the delete returns. If it throws, items stay as they were
        // and the errorMessage shows the error.
        viewModel.repository.deleteItem(itemId)
        val current = itemsState.value
        if (current is NetworkState.Success) {
            val updatedItems = current.data.filter { it.id != itemId }

            itemsState.value = NetworkState.Success(updatedItems)
            // Counter follows the remaining local items.
            viewModel.totalRecordCount.intValue = updatedItems.size

        }
        errorMessage.value = ""
    } catch (e: Exception) {
        e.printStackTrace()
        errorMessage.value = e.message ?: "Failed to delete playlist"
    } finally {
        loadingState.value = false
    }
}
