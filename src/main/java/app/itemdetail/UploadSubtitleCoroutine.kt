package app.itemdetail

import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest

class UploadSubtitleCoroutine(
    private val uploadKey: String?,
    private val viewModel: ItemDetailViewModel
) {
    /**
     * Without an upload key, returns a failure and never calls the view model; otherwise passes
     * back the view model's result.
     */
    suspend operator fun invoke(request: SubtitleRequest): Result<Unit> =
        if (uploadKey != null)
            viewModel.uploadSubtitle(uploadKey, request)
        else
            Result.failure(Exception("Upload failed"))
}
