package app.itemdetail

import androidx.lifecycle.ViewModel
import app.api.items.ItemsRepository
import app.state.LoadingState
import com.alrolio.jellywave.data.models.items.Item
import g0.b_2

class PlaylistViewModel(
    val repository: ItemsRepository,
) : ViewModel() {

    val playlists = b_2.s<LoadingState<List<Item>>>(LoadingState.Loading)

    /**
     * Each *State value is the same object as the field above it, not a copy, so writing through
     * either name changes both.
     */
    val playlistsState = playlists

    val isLoading =
        b_2.s(false)

    val isLoadingState = isLoading

    val isCreating =
        b_2.s(false)

    val isCreatingState = isCreating

    val isAdding = b_2.s(false)

    val isAddingState = isAdding

    val errorMessage =
        b_2.s<String?>(null)

    val errorMessageState = errorMessage
}
