/*
 * Asks the playback repository for the episode after item, then passes it to onItemLoaded on the
 * main thread, or calls onItemMissing there when there is none. Any exception is printed and
 * reported as missing too.
 */
package app.player

import com.alrolio.jellywave.data.models.items.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.loadItem(
    item: Item,
    onItemLoaded: PlayerViewModelAction,
    onItemMissing: PlayerViewModelCallback
) {
    try {
        val next = playbackRepository.getNextEpisode(item)
        if (next != null) {
            withContext(Dispatchers.Main) { onItemLoaded(next) }
        } else {
            withContext(Dispatchers.Main) { onItemMissing() }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) { onItemMissing() }
    }
}
