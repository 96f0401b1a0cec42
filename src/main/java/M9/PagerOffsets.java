package M9;

import androidx.compose.foundation.pager.PagerState;

/** The page size with spacing, which the library keeps internal. */
final class PagerOffsets {
    private PagerOffsets() {}

    static int pageSizeWithSpacing(PagerState state) {
        return state.getPageSizeWithSpacing$foundation_release();
    }
}
