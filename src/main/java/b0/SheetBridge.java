package b0;

import androidx.compose.material3.SheetState;

/** A sheet setting that the library keeps internal, read through its compiled name. */
final class SheetBridge {
    private SheetBridge() {}

    static boolean skipPartiallyExpanded(SheetState state) {
        return state.getSkipPartiallyExpanded$material3_release();
    }
}
