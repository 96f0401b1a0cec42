package y

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState

/** Scrolls [state] along orientation [d] by drag offsets. */
class DragScroller(val d: Orientation, val state: ScrollableState) {
    /** The component of the packed offset [offset] along the orientation. */
    fun e(offset: Long): Float =
        if (d == Orientation.Horizontal) Float.fromBits((offset shr 32).toInt()) else Float.fromBits(offset.toInt())

    /** Scrolls by [delta] at once and returns the part the state consumed. */
    fun g(delta: Float): Float = state.dispatchRawDelta(delta)
}
