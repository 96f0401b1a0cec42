package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding modifiers. */
object PaddingModifiers {
    /** Horizontal and vertical padding in dp. */
    fun padding(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** Padding in dp on every side. */
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Padding in dp per side; defaults marks the sides left at 0. */
    @Suppress("UNUSED_PARAMETER")
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Padding values in dp, horizontal and vertical; defaults marks the ones left at 0. */
    @Suppress("UNUSED_PARAMETER")
    fun paddingValues(horizontal: Float, vertical: Float, defaults: Int): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

    /** The width-to-height ratio. */
    fun aspectRatio(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** Horizontal and vertical padding in dp; defaults marks the ones left at 0. */
    @Suppress("UNUSED_PARAMETER")
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
}
