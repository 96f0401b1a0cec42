package app.profile

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** The job that uploads the image at [uri] as the user's primary image through [viewModel]. */
class UploadImageFromUri(val viewModel: ProfileViewModel, val context: Context, val uri: Uri, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uploadImage(context, uri)
    }
}
