package input

import editing.EditBuffer

/** One change to an edit buffer, such as moving the selection. */
fun interface EditCommand {
    fun applyTo(buffer: EditBuffer)
}
