/*
 * Asks the server to download one chosen remote image for an item and reports progress through the
 * view model's shared state flow. download sets isDownloading and clears any old error, builds the
 * URL and header, then calls the API; success and failure both end with isDownloading false.
 */
package app.images

import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.RemoteImage
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import kotlinx.coroutines.flow.update

class DownloadRemoteImage(
    private val viewModel: RemoteImagesViewModel,
    private val itemId: String?,
    private val imageType: String?,
    private val image: RemoteImage,
) {

    suspend fun download() {
        viewModel.mutableState.update { it.copy(isDownloading = true, error = null) }
        try {
            // A null itemId or imageType makes !! throw inside the try, so it is caught and stored
            // as an error.
            val encodedUrl = RequestHelpers.serverUrl(
                "Items/${itemId!!}/RemoteImages/Download" +
                        "?type=${imageType!!}" +
                        "&ImageUrl=${image.url}" +
                        "&ProviderName=${image.providerName}"
            )
            val header = buildGeneralHeader()
            viewModel.api.apiInterface.downloadImage(header, encodedUrl)
            viewModel.mutableState.update { it.copy(isDownloading = false) }
        } catch (e: Exception) {
            viewModel.mutableState.update {
                it.copy(isDownloading = false, error = "Failed to download image: ${e.message}")
            }
        }
    }
}
