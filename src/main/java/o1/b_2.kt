package o1

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/** Building and applying layout constraints, callable from Java, where constraints are their packed Long. */
object b_2 {
    /**
     * Constraints from zero up to the given maxima; a maximum whose bit is set in [mask] (2 width,
     * 8 height) is left unbounded instead.
     */
    @JvmStatic
    @JvmName("b")
    fun b(maxWidth: Int, maxHeight: Int, mask: Int): Constraints =
        Constraints(
            maxWidth = if (mask and 2 != 0) Constraints.Infinity else maxWidth,
            maxHeight = if (mask and 8 != 0) Constraints.Infinity else maxHeight,
        )

    /** [width] kept within the width bounds of [constraints]. */
    @JvmStatic
    @JvmName("g")
    fun g(width: Int, constraints: Constraints): Int = constraints.constrainWidth(width)

    /** [height] kept within the height bounds of [constraints]. */
    @JvmStatic
    @JvmName("f")
    fun f(height: Int, constraints: Constraints): Int = constraints.constrainHeight(height)
}
