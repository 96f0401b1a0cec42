package app.data.jobs

class RemovePlaylistEntry(
    private val viewModel: ItemsViewModel,
    private val playlistId: String,
    private val entryIds: String
) {
    /**
     * A caught exception in removePlaylistEntry comes back as false.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.removePlaylistEntry(playlistId, entryIds)
    }
}
