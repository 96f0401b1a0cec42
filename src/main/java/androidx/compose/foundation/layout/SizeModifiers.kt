package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers, for callers that cannot reach the inline-class forms. */
object SizeModifiers {
    /** The modifier with its width set to the given number of dp. */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Fills the whole space. */
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    /** A square size in dp. */
    fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** A square size in dp. */
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Fills the given fraction of the width. */
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** A height in dp. */
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Fills the given fraction of the height. */
    fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
}
