package editing

import androidx.compose.ui.text.TextRange

/** The text being edited, with its selection and the range still being composed, if any. */
class EditBuffer(text: String, var selectionStart: Int, var selectionEnd: Int, private val compositionRange: TextRange? = null) {
    val content = Content(text)

    fun composition(): TextRange? = compositionRange

    /** The characters of the buffer. */
    class Content(private val text: String) {
        fun length(): Int = text.length

        override fun toString(): String = text
    }
}
