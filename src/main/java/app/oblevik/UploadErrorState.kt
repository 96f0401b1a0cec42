/*
 * An upload state holding the message for the error card.
 */
package app.oblevik

data class UploadErrorState(val message: String) : UploadState() {
    override fun toString(): String = "Error(message=$message)"
}
