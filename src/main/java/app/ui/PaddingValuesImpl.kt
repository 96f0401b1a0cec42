/*
 * Holds four padding amounts keyed by start and end rather than left and right, and maps them to
 * physical sides only when a layout direction is given. Equality, hashing and text output go
 * through Dimensions helpers, so two instances compare by their four values and not by identity.
 */
package app.ui

import checks.Preconditions
import unit.Dimensions
import androidx.compose.ui.unit.LayoutDirection as Direction

class PaddingValuesImpl(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float
) : PaddingValues {
    init {
        // Rejects any negative side when the object is built; NaN also fails here, because every
        // comparison with NaN is false.
        if (!(start >= 0f && top >= 0f && end >= 0f && bottom >= 0f)) {
            Preconditions.fail("Padding must be non-negative")
        }
    }

    /**
     * Under Ltr the left side is start, otherwise it is end; for example, start=4 and end=8 under
     * Rtl gives a left padding of 8. The right side mirrors this.
     */
    override fun calculateLeftPadding(layoutDirection: Direction): Float =
        if (layoutDirection == Direction.Ltr) start else end

    override fun calculateTopPadding(): Float = top

    override fun calculateRightPadding(layoutDirection: Direction): Float =
        if (layoutDirection == Direction.Ltr) end else start

    override fun calculateBottomPadding(): Float = bottom

    override fun equals(other: Any?): Boolean {
        if (other !is PaddingValuesImpl) return false
        return Dimensions.equal(start, other.start) &&
            Dimensions.equal(top, other.top) &&
            Dimensions.equal(end, other.end) &&
            Dimensions.equal(bottom, other.bottom)
    }

    override fun hashCode(): Int =
        bottom.hashCode() + kotlin.jvm.internal.InternalHelpers.hashStep(end, kotlin.jvm.internal.InternalHelpers.hashStep(top, start.hashCode() * 31, 31), 31)

    override fun toString(): String =
        "PaddingValues(start=${Dimensions.format(start)}, top=${Dimensions.format(top)}, " +
            "end=${Dimensions.format(end)}, bottom=${Dimensions.format(bottom)})"
}
