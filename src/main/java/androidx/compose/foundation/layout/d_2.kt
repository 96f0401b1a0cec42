package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers under their shrunk names, for callers that cannot reach the inline-class forms. */
object d_2 {
    /** The modifier with its width set to the given number of dp. */
    @JvmStatic
    fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
