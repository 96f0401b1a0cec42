package app.data.jobs

import androidx.compose.runtime.MutableState
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.items.Item

/** Long press on [item] in a list of [listType]: starts selection mode with the item as the only selection. */
fun DispatchFunction(viewModel: ItemsViewModel, listType: String?, item: Item) {
    viewModel.menuVisibleState.value = true
    viewModel.selectedEntryIds.value = setOf(item.id)
}

/** After the name dialog is saved: hides it and leaves selection mode. */
fun PlaylistActions(viewModel: ItemsViewModel, showSearch: MutableState<Boolean>) {
    showSearch.value = false
    viewModel.resetMenuState()
}

/**
 * Runs an options-sheet entry on the selection: add to playlist opens the playlist dialog, delete removes the
 * entries from the playlist shown or deletes the items, edit opens the name dialog on the first selected item.
 * The other entries belong to the player and item-editing screens and do nothing here.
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
            PlaybackAction.ADD_TO_PLAYLIST -> isSearching.value = true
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
            else -> {}
        }
    }
}
