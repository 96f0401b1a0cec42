package app.ui

import androidx.compose.ui.unit.LayoutDirection

/** Padding on the four sides, in dp; left and right follow the layout direction. */
interface PaddingValues {
    fun calculateLeftPadding(layoutDirection: LayoutDirection): Float
    fun calculateTopPadding(): Float
    fun calculateRightPadding(layoutDirection: LayoutDirection): Float
    fun calculateBottomPadding(): Float
}
