package H

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** The pager's layout. */
fun PagerState.l(): PagerLayoutInfo = layoutInfo

/** The pager's axis. */
val PagerLayoutInfo.e: Orientation get() = orientation

/** The size of one page. */
val PagerLayoutInfo.b: Int get() = pageSize

/** The pager's density. */
val PagerState.q: Density get() = PagerInternals.density(this)

/** One page's size with the spacing after it. */
fun PagerState.n(): Int = PagerInternals.pageSizeWithSpacing(this)

/** The dp value in pixels. */
fun Density.x(value: Float): Float = value.dp.toPx()

/** Pager defaults: a is the distance in dp past which a slow fling moves on. */
object K_2 {
    val a: Float = 56f
}
