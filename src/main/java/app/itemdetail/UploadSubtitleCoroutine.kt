package app.itemdetail

import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest

class UploadSubtitleCoroutine(
    private val uploadKey: String?,
    private val repository: ItemDetailViewModel
) {
    /**
     * Without an upload key, returns a failure and never calls the repository; otherwise passes
     * back the repository's result.
     */
    suspend operator fun invoke(request: SubtitleRequest): Result<Unit> =
        if (uploadKey != null)
            repository.uploadSubtitle(uploadKey, request)
        else
            Result.failure(Exception("Upload failed"))
}
