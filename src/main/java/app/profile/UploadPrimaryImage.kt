package app.profile

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The job that uploads the image [viewModel] holds as picked as the user's primary image. */
class UploadPrimaryImage(val viewModel: ProfileViewModel, val context: Context, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = viewModel.selectedImageUri.value ?: return
        viewModel.uploadImage(context, uri)
    }
}
