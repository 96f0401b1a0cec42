package y

import kotlin.math.abs

/** How far a container scrolls to show a part: none when it shows or covers the container, else to the nearer edge. */
class ScrollDistanceCalculator {
    /** The distance for a part at [offset] of [size] in a container of [containerSize]. */
    fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        val trailing = offset + size
        return when {
            offset >= 0f && trailing <= containerSize -> 0f
            offset < 0f && trailing > containerSize -> 0f
            abs(offset) < abs(trailing - containerSize) -> offset
            else -> trailing - containerSize
        }
    }
}
