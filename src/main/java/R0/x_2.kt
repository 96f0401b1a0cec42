package R0

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * A layout node whose measure step takes the constraints as their packed Long, the form in which
 * a Java class can implement it.
 */
interface x_2 : LayoutModifierNode {
    fun b(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        b(this, measurable, ConstraintsValue.pack(constraints.minWidth, constraints.maxWidth, constraints.minHeight, constraints.maxHeight))
}
