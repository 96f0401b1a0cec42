/*
 * Holds the Compose states that the playlist functions and dropdown read and write: the playlists
 * network state, the loading, creating and adding flags, and an error message. The repository
 * gives access to the items API.
 */
package app.itemdetail

import androidx.lifecycle.ViewModel
import app.api.items.ItemsRepository
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.items.Item
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlaylistViewModel @Inject constructor(
    val repository: ItemsRepository,
) : ViewModel() {

    val playlists = mutableStateOf<NetworkState<List<Item>>>(NetworkState.Loading)

    /**
     * Each alias field refers to the same MutableState object as the field it copies, so a write
     * through one name is seen through the other.
     */
    val playlistsState = playlists

    @JvmField
    val dispatcher = playlists

    val isLoading =
        mutableStateOf(false)

    val isLoadingState = isLoading

    @JvmField
    val isCreating =
        mutableStateOf(false)

    val isCreatingState = isCreating

    val isAdding = mutableStateOf(false)

    val isAddingState = isAdding

    @JvmField
    val isAdded = isAdding

    @JvmField
    val errorMessage =
        mutableStateOf<String?>(null)

    val errorMessageState = errorMessage
}
