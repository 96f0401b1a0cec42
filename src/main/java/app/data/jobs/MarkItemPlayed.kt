package app.data.jobs

class MarkItemPlayed(
    private val viewModel: ItemsViewModel,
    private val itemId: String
) {
    /**
     * A caught exception in markPlayedSafely comes back as false.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.markPlayedSafely(itemId)
    }
}
