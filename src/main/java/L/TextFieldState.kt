package L

import androidx.compose.ui.text.TextLayoutResult

/** A text field's state: the layout of its text once measured. */
class TextFieldState {
    var layout: TextLayoutProxy? = null

    /** The text layout, or null before the first measure. */
    fun d(): TextLayoutProxy? = layout
}

/** A text field's layout [a]. */
class TextLayoutProxy(val a: CursorLayout)

/** Cursor positions over a measured text [result]. */
class CursorLayout(val result: TextLayoutResult) {
    /** The cursor rectangle at character [offset]. */
    fun c(offset: Int): androidx.compose.ui.geometry.Rect = result.getCursorRect(offset)
}
