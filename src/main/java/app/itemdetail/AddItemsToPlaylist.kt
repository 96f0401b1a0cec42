/*
 * Adds item ids to a playlist through the repository and records the attempt in the view model's
 * loading, adding and error states. AddItemsToPlaylist runs the same call as a suspend function of
 * a CoroutineScope that it does not use.
 */
package app.itemdetail

import android.util.Log
import kotlinx.coroutines.CoroutineScope

suspend fun PlaylistViewModel.addItemsToPlaylist(
    playlistId: String,
    itemIds: List<String>,
) {
    isLoading.value = true
    errorMessage.value = null
    // isAdding is reset first, so true means this call's repository step returned without
    // throwing.
    isAdding.value = false

    try {
        Log.d("dgdgr", "itemIds: " + itemIds)
        repository.addItemsToPlaylist(playlistId, itemIds)
        isAdding.value = true
    } catch (e: Exception) {
        errorMessage.value =
            e.message ?: "Failed to add to playlist"
        e.printStackTrace()
    } finally {
        isLoading.value = false
    }
}

/** The job that adds the items [itemIds] to playlist [playlistId] through [viewModel]. */
class AddItemsToPlaylist(
    val viewModel: PlaylistViewModel,
    val itemIds: List<Any?>,
    val playlistId: String,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A non-String element throws ClassCastException here, before any view model state
        // changes.
        viewModel.addItemsToPlaylist(playlistId, itemIds.map { it as String })
    }
}
