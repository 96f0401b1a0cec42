/*
 * Starts a remote image search for an item, doing nothing unless both the id and the type are
 * non-null. It stores both on the view model, applies the default image type, resets state to
 * defaults while keeping the filters, then loads.
 */
package app.images

import kotlinx.coroutines.flow.update
import java.util.Locale

internal fun startRemoteImageSearch(
    itemId: String?,
    itemType: String?,
    viewModel: RemoteImagesViewModel
) {
    if (itemId != null) {
        if (itemType != null) {
            viewModel.itemId = itemId
            viewModel.imageType = itemType
            // Episodes default to screenshots, every other item type to primary images
            viewModel.filterByType(
                if (itemType.lowercase(Locale.ROOT) == "episode") "Screenshot" else "Primary"
            )

            // The fresh state clears images, errors and paging back to page 1, copying only
            // source, type and the languages flag.
            viewModel.mutableState.update {
                RemoteImageUiState(
                    selectedSource = it.selectedSource,
                    selectedType = it.selectedType,
                    includeAllLanguages = it.includeAllLanguages
                )
            }
            viewModel.loadImages(false)
        }
    }
}
