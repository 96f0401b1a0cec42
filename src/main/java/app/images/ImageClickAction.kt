/*
 * Click handler for one remote image. Each call launches a download of that image for the given
 * item id and type.
 */
package app.images

import androidx.lifecycle.viewModelScope
import com.alrolio.jellywave.data.models.RemoteImage
import kotlinx.coroutines.launch

internal class ImageClickAction(
    private val viewModel: RemoteImagesViewModel,
    private val image: RemoteImage,
    private val itemId: String,
    private val itemType: String
) : Function0<Unit> {
    override fun invoke() {
        // viewModelScope cancels the download if the view model is cleared.
        viewModel.viewModelScope.launch {
            DownloadRemoteImage(viewModel, itemId, itemType, image).download()
        }
    }
}
