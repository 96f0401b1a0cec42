package app.graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import app.cache.CacheScope

/** A [shape] that gives outlines for sizes. */
class ShapeSource(val shape: Shape) {
    /** The outline at [size] in [layoutDirection], with [cache]'s density. */
    fun createOutline(size: Size, layoutDirection: LayoutDirection, cache: CacheScope): ShapeOutline =
        ShapeOutline(shape.createOutline(size, layoutDirection, cache.scope))
}
