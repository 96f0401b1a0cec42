package app.images

import com.alrolio.jellywave.data.models.RemoteImage

/**
 * Defaults describe an empty first page, and pages count from 1. startRemoteImageSearch relies on
 * them when resetting.
 */
data class RemoteImageUiState(
    val images: List<RemoteImage> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isDownloading: Boolean = false,
    val error: String? = null,
    val selectedSource: String = "All",
    val selectedType: String = "Primary",
    val includeAllLanguages: Boolean = false,
    // Pagination
    val currentPage: Int = 1,
    val hasMorePages: Boolean = true,
    val totalImages: Int = 0
)
