/*
 * Marks a track unplayed through the view model's items, then clears its flag, keeping loading
 * true until this finishes or fails.
 */
package app.itemdetail

internal suspend fun markUnplayed(viewModel: ItemDetailViewModel, trackId: String) {
    viewModel.loading.value = true
    try {
        viewModel.items.markItemUnplayed(trackId)
        viewModel.setFlag(trackId, false)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        viewModel.loading.value = false
    }
}
