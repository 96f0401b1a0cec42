/*
 * Serves as the Upload button's click handler; because it is a () -> Unit, it can be passed
 * straight to onClick. Each click reads the current file and maps the selected display name to its
 * language code through the pairs, then launches an ObleVikTask in the caller's scope. If either
 * value is missing, it only posts an error state.
 */
package app.oblevik

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartUploadAction(
    private val languages: List<Pair<String, String>>,
    private val scope: CoroutineScope,
    private val fileUri: MutableState<Uri?>,
    private val selectedLanguage: MutableState<String>,
    private val uploadState: MutableState<UploadState>,
    private val context: Context,
    private val uploader: suspend (SubtitleRequest) -> Result<String?>,
    private val onSuccess: () -> Unit,
    private val onDismiss: () -> Unit,
    private val isHearingImpaired: MutableState<Boolean>,
    private val fileNameState: MutableState<String>,
    private val isForced: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val uri = fileUri.value
        // A name that is not in the list gives null here and leads to the error branch.
        val language = languages.find { it.first == selectedLanguage.value }?.second
        if (uri != null && language != null) {
            // The resolved code is fixed at this point; the task reads the other form values
            // later.
            scope.launch {
                ObleVikTask(
                    context = context,
                    language = language,
                    uploader = uploader,
                    onSuccess = onSuccess,
                    onDismiss = onDismiss,
                    uploadState = uploadState,
                    fileUri = fileUri,
                    isHearingImpaired = isHearingImpaired,
                    fileName = fileNameState,
                    isForced = isForced,
                    selectedLanguage = selectedLanguage
                ).invoke()
            }
        } else {
            uploadState.value = UploadErrorState("Please select a file and language")
        }
    }

}
