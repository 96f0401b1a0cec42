/*
 * Starts the load that matches a browse route, and can skip it once when items are already loaded.
 * firstLoad is a shared Ref flag that is cleared on the first call, so only that call can skip and
 * every later call loads again. An itemId is sent by routeType to a person load, a similar-items
 * page, a playlist job or a parent load. genreId, studioId and tags each add their own parent
 * load, all passing true as the last argument.
 */
package app.data.jobs

import androidx.lifecycle.viewModelScope
import app.widget.compat.NetworkState.Success as NetworkSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

suspend fun BrowseEffect(
    firstLoad: Ref.BooleanRef,
    itemsState: ContentState,
    itemId: String?,
    genreId: String?,
    studioId: String?,
    tags: String?,
    routeType: String?,
    viewModel: ItemsViewModel
) {
    if (firstLoad.element) {
        firstLoad.element = false
        // Items are already loaded on the first run; skip reloading them
        if (itemsState is NetworkSuccess) return
    }
    with(viewModel) {
        itemId?.let { id ->
            when (routeType) {
                "p-movies" -> loadPersonItems(id, "Movie", true)
                "p-series" -> loadPersonItems(id, "Series", true)
                "p-episodes" -> loadPersonItems(id, "Episode", true)
                "p-musicvideo" -> loadPersonItems(id, "MusicVideo", true)
                "p-similar" -> if (!loading) viewModelScope.launch {
                    // Skipped while loading is true; otherwise launched in viewModelScope, so this
                    // function returns before the page finishes loading.
                    LoadItemsPage(viewModel, id)()
                }

                "Playlist" -> if (!loading) viewModelScope.launch {
                    loadParentItemsJob(true, viewModel, id)
                }
                else -> loadItemsByParent(id, null, null, null, routeType, true)
            }
        }
        genreId?.let { loadItemsByParent(null, it, null, null, routeType, true) }
        studioId?.let { loadItemsByParent(null, null, it, null, routeType, true) }
        tags?.let { loadItemsByParent(null, null, null, it, routeType, true) }
    }
}
