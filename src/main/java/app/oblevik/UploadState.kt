package app.oblevik

/** The state of a subtitle upload; only the running state is declared here yet. */
sealed class UploadState {
    data object Uploading : UploadState()
}
