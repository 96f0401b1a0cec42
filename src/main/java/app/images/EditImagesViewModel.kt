/*
 * Holds the image editor state in a flow that starts with no images, not loading and no error.
 * Same-module helpers such as loadItemImages write to the internal mutableState, and the UI reads
 * the read-only uiState.
 */
package app.images

import androidx.lifecycle.ViewModel
import app.api.items.ItemsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class EditImagesViewModel @Inject constructor(val repository: ItemsRepository) : ViewModel() {
    internal val mutableState = MutableStateFlow(
        EditImagesUiState(
            images = emptyList(),
            isLoading = false,
            error = null
        )
    )
    val uiState = mutableState.asStateFlow()
}
