/*
 * Looks up the previous episode of an item and reports it on the main thread through onItemLoaded,
 * or through onItemMissing when there is none.
 */
package app.player

import com.alrolio.jellywave.data.models.items.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPlaybackItem(
    services: PlayerViewModel,
    item: Item,
    onItemLoaded: (Item) -> Unit,
    onItemMissing: () -> Unit
) {
    try {
        val previousEpisode = services.playbackRepository.getPreviousEpisode(item)
        withContext(Dispatchers.Main) {
            if (previousEpisode != null) {
                onItemLoaded(previousEpisode)
            } else {
                onItemMissing()
            }
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        // A failed lookup still ends in the onItemMissing callback on the main thread.
        withContext(Dispatchers.Main) { onItemMissing() }
    }
}
