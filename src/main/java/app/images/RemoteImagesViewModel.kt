/*
 * Holds the remote-image screen's state flow and starts loads for the item and image type set on
 * it. loadImages does nothing until itemId and imageType are both non-null, then runs
 * LoadRemoteImages in viewModelScope. filterByType clears the list before reloading from the
 * start.
 */
package app.images

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.items.ItemsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RemoteImagesViewModel @Inject constructor(
    val api: ItemsRepository,
) : ViewModel() {

    var itemId: String? = null
    var imageType: String? = null
    val mutableState = MutableStateFlow(RemoteImageUiState())
    val state = mutableState.asStateFlow()
    val pageSize = 30

    // ── Load images ──
    fun loadImages(append: Boolean) {
        val currentItemId = itemId ?: return
        imageType ?: return

        viewModelScope.launch {
            LoadRemoteImages(append, this@RemoteImagesViewModel, currentItemId).load()
        }
    }

    fun filterByType(type: String) {
        mutableState.update {
            // Clearing the list first means the old type's images are not shown while the fresh
            // load runs.
            it.copy(selectedType = type, images = emptyList(), currentPage = 1)
        }
        loadImages(append = false)
    }
}
