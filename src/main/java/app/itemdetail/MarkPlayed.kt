package app.itemdetail

/**
 * Marks the item as played through [ItemDetailViewModel] and then sets its flag to true,
 * keeping the loading state set while this runs.
 */
internal suspend fun markPlayed(viewModel: ItemDetailViewModel, trackId: String) {
    viewModel.loading.value = true
    try {
        viewModel.items.markItemPlayed(trackId)
        viewModel.setFlag(trackId, true)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Cleared in finally, so a throw from either call still resets loading.
        viewModel.loading.value = false
    }
}
