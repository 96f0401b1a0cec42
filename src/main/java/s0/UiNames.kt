package s0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** The empty modifier. */
object Modifiers {
    val Empty: Modifier = Modifier
}

/** The alignments the layouts name. */
object Alignments {
    val TopStart: Alignment = Alignment.TopStart
    val TopEnd: Alignment = Alignment.TopEnd
    val Center: Alignment = Alignment.Center
    val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    val Start: Alignment.Horizontal = Alignment.Start
}

/** Modifier helpers. */
object ModifierCalls {
    /** The modifier followed by one that the factory composes in place. */
    fun composed(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed { factory(this, currentComposer, 0) }

    /** The modifier with its composed parts resolved in this composition. */
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** align(size, space, layoutDirection) of a horizontal alignment: the x offset. */
fun Alignment.Horizontal.a(size: Int, space: Int, layoutDirection: LayoutDirection): Int =
    align(size, space, layoutDirection)

/** align(size, space) of a vertical alignment: the y offset. */
fun Alignment.Vertical.a(size: Int, space: Int): Int = align(size, space)

/** align of a two-dimensional alignment over packed sizes (width high, height low); gives the packed offset. */
fun Alignment.a(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
    val offset = align(IntSize((size shr 32).toInt(), size.toInt()), IntSize((space shr 32).toInt(), space.toInt()), layoutDirection)
    return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
}

/** The modifier followed by other (then). */
fun Modifier.f(other: Modifier): Modifier = then(other)
