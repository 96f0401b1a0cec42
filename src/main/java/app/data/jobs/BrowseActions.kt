package app.data.jobs

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.itemdetail.playTracks
import app.widget.compat.NetworkState
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.player.VlcPlayerActivity
import com.google.android.gms.internal.measurement.RequestHelpers

/** Long press on [item] in a list of [listType]: starts selection mode with the item as the only selection. */
fun startSelection(viewModel: ItemsViewModel, listType: String?, item: Item) {
    viewModel.menuVisibleState.value = true
    viewModel.selectedEntryIds.value = setOf(item.id)
}

/** After the name dialog is saved: hides it and leaves selection mode. */
fun finishRename(viewModel: ItemsViewModel, showSearch: MutableState<Boolean>) {
    showSearch.value = false
    viewModel.resetMenuState()
}

/**
 * Runs an options-sheet entry on the selection: add to playlist or collection opens the playlist dialog (listing
 * playlists or collections by the pending action), delete removes the entries from the playlist shown or deletes
 * the items, edit opens the name dialog on the first selected item. Play, shuffle, instant mix and edit images
 * become the pending action, which the route runs with its navigator (runOption).
 */
class OptionActions(
    private val searchText: MutableState<String?>,
    private val viewModel: ItemsViewModel,
    private val state: ContentState,
    private val isSearching: MutableState<Boolean>,
    private val hint: MutableState<String?>,
    private val enabled: MutableState<Boolean>,
    private val showSearch: MutableState<Boolean>
) : (PlaybackAction) -> Unit {
    override fun invoke(action: PlaybackAction) {
        when (action) {
            PlaybackAction.ADD_TO_PLAYLIST, PlaybackAction.ADD_TO_COLLECTION -> {
                viewModel.pendingAction.value = action
                isSearching.value = true
            }
            PlaybackAction.DELETE ->
                ViewModelActions(viewModel, if (viewModel.pendingParent.value != null) 6 else 7).invoke()
            PlaybackAction.EDIT -> {
                val ids = viewModel.selectedEntryIds.value
                val item = (state as? NetworkState.Success)?.data?.firstOrNull { it.id in ids } ?: return
                searchText.value = item.name
                hint.value = null
                enabled.value = true
                showSearch.value = true
            }
            else -> viewModel.pendingAction.value = action
        }
    }
}

/**
 * Runs the pending play, shuffle, instant mix or edit images entry on the selected items, then clears it and
 * leaves selection mode. Songs go to the music player (from the first one, shuffled for shuffle); anything else
 * plays its first item in the video player. Instant mix plays the songs the server mixes from the first item; edit
 * images opens that item's images.
 */
suspend fun runOption(action: PlaybackAction, viewModel: ItemsViewModel, navController: NavHostController, context: Context) {
    if (action == PlaybackAction.ADD_TO_PLAYLIST || action == PlaybackAction.ADD_TO_COLLECTION) return
    val ids = viewModel.selectedEntryIds.value
    val selected = (viewModel.itemsState.value as? NetworkState.Success)?.data?.filter { it.id in ids }.orEmpty()
    val first = selected.firstOrNull()
    if (first != null) try {
        when (action) {
            PlaybackAction.PLAY -> play(selected, navController, context)
            PlaybackAction.SHUFFLE -> play(selected.shuffled(), navController, context)
            PlaybackAction.INSTANT_MIX -> play(
                viewModel.repository.apiInterface.getInstantMix(buildGeneralHeader(), RequestHelpers.serverUrl("Items/${first.id}/InstantMix"), 200).items,
                navController, context
            )
            PlaybackAction.EDIT_IMAGES -> navController.navigate("edit_images/${first.id}/${first.type}")
            else -> {}
        }
        viewModel.resetMenuState()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    viewModel.pendingAction.value = null
}

/** Plays [items]: all songs in the music player, else the first item in the video player. */
private fun play(items: List<Item>, navController: NavHostController, context: Context) {
    val first = items.firstOrNull() ?: return
    if (items.all { it.type == "Audio" }) {
        (context as MainActivity).viewModel.playTracks(first, items, navController)
    } else {
        context.startActivity(Intent(context, VlcPlayerActivity::class.java).putExtra("item", first))
    }
}
