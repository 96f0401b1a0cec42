package app.material

import app.graphics.LayerScope

/** Scales of a collapsing header's layer: full size at fraction 0, down to [minScale] at 1. */
object LayerMath {
    var minScale = 0.9f

    /** The horizontal scale at [fraction]. */
    fun scaleXFor(layer: LayerScope, fraction: Float): Float = 1f - (1f - minScale) * fraction

    /** The vertical scale at [fraction]. */
    fun scaleYFor(layer: LayerScope, fraction: Float): Float = 1f - (1f - minScale) * fraction
}
