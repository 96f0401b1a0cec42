package R0;

import androidx.compose.ui.unit.ConstraintsKt;

/** The packed Long of layout constraints, as Java code holds them. */
public final class ConstraintsValue {
    private ConstraintsValue() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
