package app.data.jobs

class AddItemsToPlaylist(
    private val viewModel: ItemsViewModel,
    private val playlistId: String,
    private val entryIds: String
) {
    /**
     * A caught exception in addItemsToPlaylist comes back as false.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.addItemsToPlaylist(playlistId, entryIds)
    }
}
