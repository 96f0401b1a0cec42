/*
 * Reloads the items for a route each time it is invoked, with no first-load check. An itemId is
 * sent by routeType to a person load or a playlist job, both passing false, or to a parent load;
 * "p-similar" starts nothing here. genreId, studioId and tags each start their own parent load.
 */
package app.data.jobs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RouteAction(
    private val itemId: String?,
    private val genreId: String?,
    private val studioId: String?,
    private val tags: String?,
    private val routeType: String?,
    private val viewModel: ItemsViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            itemId?.let { id ->
                when (routeType) {
                    "p-movies" -> loadPersonItems(id, "Movie", false)
                    "p-series" -> loadPersonItems(id, "Series", false)
                    "p-episodes" -> loadPersonItems(id, "Episode", false)
                    "p-musicvideo" -> loadPersonItems(id, "MusicVideo", false)
                    "p-similar" -> {}

                    "Playlist" -> if (!loading) viewModelScope.launch {
                        // Skipped while loading is true; otherwise launched in viewModelScope, so
                        // invoke returns before the job finishes.
                        loadParentItemsJob(false, viewModel, id)
                    }

                    else -> loadItemsByParent(id, null, null, null, routeType)
                }
            }
            // genreId, studioId and tags are checked independently, so one call may start
            // several loads.
            genreId?.let { loadItemsByParent(null, it, null, null, routeType) }
            studioId?.let { loadItemsByParent(null, null, it, null, routeType) }
            tags?.let { loadItemsByParent(null, null, null, it, routeType) }
        }
    }
}
