package app.itemdetail

class SetFavoriteCoroutine(private val repository: ItemRepository, private val itemId: String) {
    suspend operator fun invoke() {
        try {
            repository.loadingState.value = true
            repository.itemsRepository.markItemPlayed(itemId)
            // Runs only if the server call did not throw. Failures are just logged.
            updateFavoriteState(repository, itemId, true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            repository.loadingState.value = false
        }
    }
}
