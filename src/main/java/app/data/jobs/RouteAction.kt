package app.data.jobs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RouteAction(
    private val itemId: String?,
    private val personId: String?,
    private val studioId: String?,
    private val albumId: String?,
    private val routeType: String?,
    private val viewModel: ItemsViewModel
) : () -> Unit {
    /**
     * Same routing as BrowseEffect, but the loaders get false or no final flag, and "p-similar"
     * does nothing.
     */
    override fun invoke() {
        with(viewModel) {
            itemId?.let { id ->
                when (routeType) {
                    "p-movies" -> requestItemsSafely(id, "Movie", false)
                    "p-series" -> requestItemsSafely(id, "Series", false)
                    "p-episodes" -> requestItemsSafely(id, "Episode", false)
                    "p-musicvideo" -> requestItemsSafely(id, "MusicVideo", false)
                    "p-similar" -> {}

                    "Playlist" -> if (!loading) viewModelScope.launch {
                        // Skipped while a load is already running.
                        loadParentItemsJob(false, viewModel, id)
                    }

                    else -> loadItemsByParent(id, null, null, null, routeType)
                }
            }
            // personId, studioId and albumId are checked independently, so one call may start
            // several loads.
            personId?.let { loadItemsByParent(null, it, null, null, routeType) }
            studioId?.let { loadItemsByParent(null, null, it, null, routeType) }
            albumId?.let { loadItemsByParent(null, null, null, it, routeType) }
        }
    }
}
