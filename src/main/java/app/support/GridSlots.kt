package app.support

import androidx.compose.ui.unit.Constraints

/** The slots of a lazy grid's lines: [slotSizes] in pixels with [spacing] between, and the grid's [spanProvider]. */
class GridSlots(val slotSizes: IntArray, val spacing: Int, val spanProvider: Any, val crossAxisMax: Int = Constraints.Infinity) {
    /** Fixed-width constraints of an item taking [span] slots from [startSlot]. */
    fun childConstraints(startSlot: Int, span: Int): Constraints {
        var width = 0
        for (slot in startSlot until startSlot + span) {
            width += slotSizes[slot]
        }
        width += spacing * (span - 1).coerceAtLeast(0)
        return Constraints.fixedWidth(width.coerceAtLeast(0))
    }
}
