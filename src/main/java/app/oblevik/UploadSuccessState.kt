/*
 * An upload state holding the message shown in the success card.
 */
package app.oblevik

data class UploadSuccessState(val message: String) : UploadState() {
    override fun toString(): String = "Success(message=$message)"
}
