package app.lazygrid

import androidx.compose.ui.unit.Constraints

/** Measures lazy grid lines with [spacing] between items. */
class GridMeasure(val spacing: Int) {
    /** A measured line of one or more items. */
    class Line(val constraints: Constraints, val firstIndex: Int, val startSlot: Int, val span: Int, val spacing: Int)

    /** The line of item [index] taking [span] slots from [startSlot] under [constraints]. */
    fun createLine(constraints: Constraints, index: Int, startSlot: Int, span: Int, spacing: Int): Line =
        Line(constraints, index, startSlot, span, spacing)
}
