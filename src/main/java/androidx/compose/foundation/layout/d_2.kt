package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers under their shrunk names, for callers that cannot reach the inline-class forms. */
object d_2 {
    /** The modifier with its width set to the given number of dp. */
    @JvmStatic
    fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Fills the whole space (area: root dispatcher). */
    val c: Modifier = Modifier.fillMaxSize()

    /** A square size in dp. */
    fun i(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** A square size in dp. */
    fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Fills the given fraction of the width. */
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** A height in dp. */
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Fills the given fraction of the height. */
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
}
