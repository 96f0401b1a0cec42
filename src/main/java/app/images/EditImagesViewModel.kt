package app.images

import androidx.lifecycle.ViewModel
import app.api.items.ItemsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class EditImagesViewModel(val repository: ItemsRepository) : ViewModel() {
    /**
     * Internal so helper functions in this module can update state. The UI only reads uiState.
     */
    internal val mutableState = MutableStateFlow(
        EditImagesUiState(
            images = emptyList(),
            isLoading = false,
            error = null
        )
    )
    val uiState = mutableState.asStateFlow()
}
