package app.itemdetail

class ClearFavoriteCoroutine(
    private val repository: ItemRepository,
    private val itemId: String
) {
    suspend operator fun invoke() {
        try {
            repository.loadingState.value = true
            repository.itemsRepository.markItemUnplayed(itemId)
            // Skipped when the server call throws, so local state stays unchanged.
            updateFavoriteState(repository, itemId, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Reset on failure too.
            repository.loadingState.value = false
        }
    }
}
