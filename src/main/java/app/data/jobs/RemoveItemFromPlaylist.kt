package app.data.jobs

class RemoveItemFromPlaylist(
    private val viewModel: ItemsViewModel,
    private val playlistId: String
) {
    /**
     * A caught exception in requestItemsSafely comes back as false.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.requestItemsSafely(playlistId)
    }
}
