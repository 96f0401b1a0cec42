package M9

import androidx.compose.foundation.pager.PagerState

/** Pager snapping helpers under this shrunk name. */
object PagerSnapHelpers {
    /** Whether a fling of the velocity moves to later pages (a negative velocity, mirrored in a reversed layout). */
    fun A(state: PagerState, velocity: Float): Boolean = (velocity < 0f) != state.layoutInfo.reverseLayout

    /** The current page's offset in pixels. */
    fun n(state: PagerState): Float = state.currentPageOffsetFraction * PagerOffsets.pageSizeWithSpacing(state)
}
