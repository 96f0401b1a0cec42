package items

import app.data.jobs.ItemsViewModel
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.items.CreatePlaylistReq
import kotlinx.coroutines.CoroutineScope

/** Creates the user's playlist named name (public or not) and puts the item itemId in it. */
class PlaylistTask(
    val completion: Any?,
    val name: String,
    val itemId: String,
    val viewModel: ItemsViewModel,
    val isPublic: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val created = viewModel.repository.createPlaylist(App.sessionId, CreatePlaylistReq(isPublic, name, App.sessionId))
        viewModel.repository.addItemsToPlaylist(created.id, listOf(itemId))
    }
}
