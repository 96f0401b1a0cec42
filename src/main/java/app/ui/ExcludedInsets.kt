/*
 * Gives, side by side, the insets of one set less those of another, floored at zero. For example,
 * an included top of 80 px with an excluded top of 24 px gives 56 px, while an excluded top of 100
 * px gives 0.
 */
package app.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The insets of [included] less those of [excluded], never below zero. */
class ExcludedInsets(val included: WindowInsets, val excluded: WindowInsets) : WindowInsets {
    /**
     * Left and right depend on layout direction, so both sets are read with the same direction
     * before subtracting.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        (included.getLeft(density, layoutDirection) - excluded.getLeft(density, layoutDirection)).coerceAtLeast(0)

    override fun getTop(density: Density): Int = (included.getTop(density) - excluded.getTop(density)).coerceAtLeast(0)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        (included.getRight(density, layoutDirection) - excluded.getRight(density, layoutDirection)).coerceAtLeast(0)

    override fun getBottom(density: Density): Int = (included.getBottom(density) - excluded.getBottom(density)).coerceAtLeast(0)
}
