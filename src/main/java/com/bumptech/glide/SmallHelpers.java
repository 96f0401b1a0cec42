package com.bumptech.glide;

/** Static helpers the compiled-style code calls. */
public final class SmallHelpers {
    private SmallHelpers() {}

    /** Fails when rounding was needed under RoundingMode.UNNECESSARY. */
    public static void checkNoRounding(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /** Compares two nullable values, null first. */
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** The modifier drawn at the alpha. */
    public static androidx.compose.ui.Modifier alpha(androidx.compose.ui.Modifier modifier, float alpha) {
        return androidx.compose.ui.draw.AlphaKt.alpha(modifier, alpha);
    }
}
