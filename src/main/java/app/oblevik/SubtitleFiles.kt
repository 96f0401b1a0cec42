package app.oblevik

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.MutableState
import java.io.File

/** The file button's text while no file is picked. */
const val NO_FILE_LABEL = "Select subtitle file"

/** Copies the picked file [uri] into the app's cache, under its own name, and gives the copy's path. */
fun getFilePath(context: Context, uri: Uri): String {
    val name = displayName(context, uri) ?: "subtitle.srt"
    val file = File(context.cacheDir, name)
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.absolutePath
}

/** The name the picked file [uri] shows to the user, if its provider tells it. */
fun displayName(context: Context, uri: Uri): String? =
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment

/** Clears the upload form: no language, both flags off, no file, and no upload state. */
fun resetUploadFields(
    selectedLanguage: MutableState<String>,
    isHearingImpaired: MutableState<Boolean>,
    isForced: MutableState<Boolean>,
    selectedFile: MutableState<Uri?>,
    fileLabel: MutableState<String>,
    uploadState: MutableState<UploadState>
) {
    selectedLanguage.value = ""
    isHearingImpaired.value = false
    isForced.value = false
    selectedFile.value = null
    fileLabel.value = NO_FILE_LABEL
    uploadState.value = UploadState.Idle
}
