/*
 * Applies a chosen filter string to a RemoteImagesViewModel. Variant 0 treats it as the image
 * source and reloads, and any other variant hands it to filterByType.
 */
package app.images

import kotlinx.coroutines.flow.update

internal class FilterSelectListener(
    val viewModel: RemoteImagesViewModel,
    val variant: Int,
) : Function1<String, Unit> {
    override fun invoke(selection: String) {
        when (this.variant) {
            0 -> {
                viewModel.mutableState.update {
                    it.copy(
                        selectedSource = selection,
                        images = emptyList(),
                        currentPage = 1
                    )
                }
                // This runs after the update, so the reload sees the new source, an empty list and
                // page 1.
                viewModel.loadImages(false)
            }

            else -> {
                viewModel.filterByType(selection)
            }
        }
    }
}
