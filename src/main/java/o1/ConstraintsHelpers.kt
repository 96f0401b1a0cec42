package o1

import androidx.compose.ui.unit.Constraints

/** Reads and copies of layout constraints, callable from Java, where constraints are their packed Long. */
object ConstraintsHelpers {
    @JvmStatic
    @JvmName("hasFixedWidth")
    fun hasFixedWidth(constraints: Constraints): Boolean = constraints.hasFixedWidth

    @JvmStatic
    @JvmName("hasFixedHeight")
    fun hasFixedHeight(constraints: Constraints): Boolean = constraints.hasFixedHeight

    @JvmStatic
    @JvmName("hasBoundedWidth")
    fun hasBoundedWidth(constraints: Constraints): Boolean = constraints.hasBoundedWidth

    @JvmStatic
    @JvmName("hasBoundedHeight")
    fun hasBoundedHeight(constraints: Constraints): Boolean = constraints.hasBoundedHeight

    @JvmStatic
    @JvmName("minWidth")
    fun minWidth(constraints: Constraints): Int = constraints.minWidth

    @JvmStatic
    @JvmName("maxWidth")
    fun maxWidth(constraints: Constraints): Int = constraints.maxWidth

    @JvmStatic
    @JvmName("minHeight")
    fun minHeight(constraints: Constraints): Int = constraints.minHeight

    @JvmStatic
    @JvmName("maxHeight")
    fun maxHeight(constraints: Constraints): Int = constraints.maxHeight

    /**
     * A copy of [constraints] with the given bounds; each bound whose bit is set in [mask]
     * (1 min width, 2 max width, 4 min height, 8 max height) keeps its current value.
     */
    @JvmStatic
    @JvmName("copy")
    fun copy(constraints: Constraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints =
        constraints.copy(
            minWidth = if (mask and 1 != 0) constraints.minWidth else minWidth,
            maxWidth = if (mask and 2 != 0) constraints.maxWidth else maxWidth,
            minHeight = if (mask and 4 != 0) constraints.minHeight else minHeight,
            maxHeight = if (mask and 8 != 0) constraints.maxHeight else maxHeight,
        )
}
