package y

import kotlin.math.abs

/** Float checks of the drag code. */
object Y {
    /** Whether [value] is zero within a hundredth of a pixel. */
    fun a(value: Float): Boolean = abs(value) < 0.01f
}
