package app.itemdetail

/**
 * Deletes the item [itemId] on the server, with the screen's loading flag set meanwhile. A failure is printed and
 * leaves the item as it was. [completion] is the continuation slot of the compiled form; it is not used.
 */
class DeleteItemTask(
    private val completion: Any?,
    private val viewModel: ItemDetailViewModel,
    private val itemId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            viewModel.loadingState.value = true
            viewModel.itemsRepository.deleteItem(itemId)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            viewModel.loadingState.value = false
        }
    }
}
