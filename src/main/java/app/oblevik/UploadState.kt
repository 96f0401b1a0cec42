package app.oblevik

/** The state of a subtitle upload: nothing sent yet, running, or ended with a message (UploadSuccessState, UploadErrorState). */
sealed class UploadState {
    data object Idle : UploadState()
    data object Uploading : UploadState()
}
