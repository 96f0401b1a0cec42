/*
 * Fetches one page of remote images for an item and either replaces or extends the list in the
 * view model's state flow. load raises the loading flag that matches the mode, reads the state
 * once, and requests a page that starts at the current list size when appending. It then filters
 * the page by source and writes the merged list and paging fields back.
 */
package app.images

import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import kotlinx.coroutines.flow.update

class LoadRemoteImages(
    private val append: Boolean,
    private val viewModel: RemoteImagesViewModel,
    private val itemId: String,
) {

    suspend fun load() {
        if (append) {
            viewModel.mutableState.update { it.copy(isLoadingMore = true) }
        } else {
            viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
        }
        try {
            val currentState = viewModel.mutableState.value
            // With 30 images already held, an append requests startIndex=30; a fresh load always
            // starts at 0.
            val startIndex = if (append) currentState.images.size else 0
            val url = RequestHelpers.serverUrl(
                "Items/$itemId/RemoteImages" +
                        "?type=${currentState.selectedType}" +
                        "&startIndex=$startIndex" +
                        "&limit=${viewModel.pageSize}" +
                        "&IncludeAllLanguages=${currentState.includeAllLanguages}"
            )
            val header = buildGeneralHeader()
            val response = viewModel.api.apiInterface.fetchRemoteImages(header, url)
            val filtered = if (currentState.selectedSource == "All") {
                response.images
            } else {
                response.images.filter {
                    it.providerName.equals(currentState.selectedSource, ignoreCase = true)
                }
            }
            val newList = if (append) currentState.images + filtered else filtered
            // hasMore counts the filtered page, so a source filter that drops items from a full
            // page of 30 leaves hasMorePages false.
            val hasMore = filtered.size >= viewModel.pageSize
            // currentPage comes from the list size: 60 images with pageSize 30 give 60/30+1 = 3.
            viewModel.mutableState.update {
                it.copy(
                    images = newList,
                    isLoading = false,
                    isLoadingMore = false,
                    currentPage = (newList.size / viewModel.pageSize) + 1,
                    hasMorePages = hasMore,
                    totalImages = newList.size,
                )
            }
        } catch (e: Exception) {
            // Both loading flags are cleared so either kind of load stops; a null exception
            // message falls back to the fixed text.
            viewModel.mutableState.update {
                it.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    error = e.message ?: "Failed to load images",
                )
            }
        }
    }
}
