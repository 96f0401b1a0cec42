/*
 * Loads the backdrop for a previous episode and builds its stream URI from the activity's bitrate
 * and the item id. It then runs the play action on Main; any exception on the way is logged, and
 * the error action runs on Main instead.
 */
package app.player

import android.util.Log
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VlcPlayerActivity.previousEpisodeCoroutine(item: Item) {

    try {
        loadBackdropImage(item)
        val uri = VlcPlayerActivity.buildStreamUri(bitrate, item.id)

        // The action is invoked with this Main scope as its receiver, whichever dispatcher the
        // caller used.
        withContext(Dispatchers.Main) {
            (PlayMediaAction(this@previousEpisodeCoroutine, uri, item, null) as suspend CoroutineScope.() -> Unit)(this)
        }

    } catch (e: Exception) {
        Log.e("VLC_PLAYER", "Error loading previous episode: ${e.message}", e)
        withContext(Dispatchers.Main) {
            (PreviousEpisodeErrorAction(this@previousEpisodeCoroutine, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

}
