package app.data.jobs

class MarkItemUnplayed(
    private val viewModel: ItemsViewModel,
    private val itemId: String
) {
    /**
     * A caught exception in markUnplayedSafely comes back as false.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.markUnplayedSafely(itemId)
    }
}
