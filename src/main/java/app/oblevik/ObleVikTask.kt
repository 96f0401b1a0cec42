/*
 * Runs one subtitle upload as a suspend call. It marks the shared upload state as uploading, turns
 * the chosen Uri into a path, builds a SubtitleRequest and hands it to the uploader. The outcome
 * goes back into the same upload state the screen renders, and on success the form is reset and
 * closed after a pause.
 */
package app.oblevik

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.oblevik.UploadState.Uploading as UploadingState
import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal class ObleVikTask(
    private val context: Context,
    private val language: String,
    private val uploader: suspend (SubtitleRequest) -> Result<String?>,
    private val onSuccess: () -> Unit,
    private val onDismiss: () -> Unit,
    private val uploadState: MutableState<UploadState>,
    private val fileUri: MutableState<Uri?>,
    private val isHearingImpaired: MutableState<Boolean>,
    private val fileName: MutableState<String>,
    private val isForced: MutableState<Boolean>,
    private val selectedLanguage: MutableState<String>,
) {
    suspend operator fun invoke() {
        uploadState.value = UploadingState
        try {
            // The !! assumes the Uri is still set when the task starts. Any exception from here
            // through the uploader, other than cancellation, ends in an error state.
            val filePath = getFilePath(context, fileUri.value!!)
            // For a label "Movie.EN.SRT" the format is "srt"; only the last dot counts, so
            // "a.tar.gz" gives "gz".
            val result = uploader(
                SubtitleRequest(
                    filePath,
                    language,
                    isHearingImpaired.value,
                    // Format taken from the file extension, "srt" when there is none
                    fileName.value.substringAfterLast('.', "srt").lowercase(),
                    isForced.value,
                )
            )
            result.onSuccess {
                uploadState.value = UploadSuccessState(it ?: "Upload successful")
                onSuccess()
                // onSuccess runs before the pause; if the coroutine is cancelled during delay, the
                // rethrow below skips the reset and dismiss.
                delay(2000) // Show success message for 2 seconds before closing
                resetUploadFields(
                    selectedLanguage,
                    isHearingImpaired,
                    isForced,
                    fileUri,
                    fileName,
                    uploadState
                )
                onDismiss()
            }.onFailure {
                uploadState.value = UploadErrorState(it.message ?: "Upload failed")
            }
        } catch (e: Exception) {
            // Rethrowing keeps scope cancellation working instead of turning it into a file error.
            if (e is CancellationException) throw e
            uploadState.value = UploadErrorState("Error processing file: ${e.message}")
        }
    }
}
