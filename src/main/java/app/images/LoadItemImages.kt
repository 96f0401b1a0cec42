/*
 * Loads an item's images into EditImagesViewModel state. loadItemImages sets isLoading at once,
 * then launches a coroutine that fetches the server's Items/{itemId}/Images list and stores either
 * the images or an error message, clearing isLoading in both cases. ReloadItemImagesJob wraps that
 * call as a suspend function of a coroutine scope.
 */
package app.images

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.ImagesItem
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun loadItemImages(
    viewModel: EditImagesViewModel,
    itemId: String
) {
    // This is set before the launch, so the UI shows loading before the request starts.
    viewModel.mutableState.update { it.copy(isLoading = true, error = null) }

    try {
        viewModel.viewModelScope.launch {
            viewModel.mutableState.update { it.copy(isLoading = true, error = null) }

            // A failed request is caught here inside the coroutine. The outer catch only sees
            // exceptions thrown while launching.
            try {
                val imageList = mutableListOf<ImagesItem>()

                val imageListResult = viewModel.repository.apiInterface.getItemImages(
                    header = buildGeneralHeader(),
                    url = RequestHelpers.serverUrl("Items/$itemId/Images")
                )

                imageList.addAll(imageListResult)
                viewModel.mutableState.update {
                    it.copy(images = imageList, isLoading = false)
                }
            } catch (e: Exception) {
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load images"
                    )
                }
            }
        }
    } catch (e: Exception) {
        viewModel.mutableState.update {
            it.copy(
                isLoading = false,
                error = "Failed to upload image: ${e.message}"
            )
        }
    }
}

/** The job that reloads the images of item [itemId] into [viewModel] (after an image was picked for it). */
class ReloadItemImagesJob(completion: Any?, val itemId: String, val viewModel: EditImagesViewModel) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // loadItemImages returns as soon as it has launched, so invoke finishes before the images
        // arrive.
        loadItemImages(viewModel, itemId)
    }
}
