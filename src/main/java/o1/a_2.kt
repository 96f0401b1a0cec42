package o1

import androidx.compose.ui.unit.Constraints

/** Reads and copies of layout constraints, callable from Java, where constraints are their packed Long. */
object a_2 {
    @JvmStatic
    @JvmName("f")
    fun f(constraints: Constraints): Boolean = constraints.hasFixedWidth

    @JvmStatic
    @JvmName("e")
    fun e(constraints: Constraints): Boolean = constraints.hasFixedHeight

    @JvmStatic
    @JvmName("d")
    fun d(constraints: Constraints): Boolean = constraints.hasBoundedWidth

    @JvmStatic
    @JvmName("c")
    fun c(constraints: Constraints): Boolean = constraints.hasBoundedHeight

    @JvmStatic
    @JvmName("j")
    fun j(constraints: Constraints): Int = constraints.minWidth

    @JvmStatic
    @JvmName("h")
    fun h(constraints: Constraints): Int = constraints.maxWidth

    @JvmStatic
    @JvmName("i")
    fun i(constraints: Constraints): Int = constraints.minHeight

    @JvmStatic
    @JvmName("g")
    fun g(constraints: Constraints): Int = constraints.maxHeight

    /**
     * A copy of [constraints] with the given bounds; each bound whose bit is set in [mask]
     * (1 min width, 2 max width, 4 min height, 8 max height) keeps its current value.
     */
    @JvmStatic
    @JvmName("a")
    fun a(constraints: Constraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints =
        constraints.copy(
            minWidth = if (mask and 1 != 0) constraints.minWidth else minWidth,
            maxWidth = if (mask and 2 != 0) constraints.maxWidth else maxWidth,
            minHeight = if (mask and 4 != 0) constraints.minHeight else minHeight,
            maxHeight = if (mask and 8 != 0) constraints.maxHeight else maxHeight,
        )
}
