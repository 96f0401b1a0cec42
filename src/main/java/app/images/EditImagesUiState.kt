/*
 * Immutable snapshot of the image editor: images, loading flag and error text.
 */
package app.images

import com.alrolio.jellywave.data.models.ImagesItem

data class EditImagesUiState(
    val images: List<ImagesItem>,
    val isLoading: Boolean,
    val error: String?,
)
