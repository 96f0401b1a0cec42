package app.images

import com.alrolio.jellywave.data.models.RemoteImage

/**
 * Snapshot for the image editor. Each new load clears error.
 */
data class EditImagesUiState(
    val images: List<RemoteImage>,
    val isLoading: Boolean,
    val error: String?,
)
