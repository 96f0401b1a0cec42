package app.data.jobs

class ClearPlaylistItems(
    private val viewModel: ItemsViewModel,
    private val playlistId: String
) {
    /**
     * A caught exception in requestPlaylistSafely comes back as false.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.requestPlaylistSafely(playlistId)
    }
}
