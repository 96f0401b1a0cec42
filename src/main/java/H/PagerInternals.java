/*
 * Reads a pager state's density and its page size plus spacing through the library's internal
 * getters, for the q and n extensions in Pager.kt.
 */
package H;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.unit.Density;

/** Pager values that the library keeps internal. */
final class PagerInternals {
    private PagerInternals() {}

    static Density density(PagerState state) {
        return state.getDensity$foundation_release();
    }

    static int pageSizeWithSpacing(PagerState state) {
        return state.getPageSizeWithSpacing$foundation_release();
    }
}
