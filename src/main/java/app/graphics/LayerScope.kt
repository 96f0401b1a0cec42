package app.graphics

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/** A graphics layer being set up, with its [size] packed (width in the high 32 bits, height in the low, as floats). */
class LayerScope(val layer: GraphicsLayerScope) {
    var scaleX: Float
        get() = layer.scaleX
        set(value) {
            layer.scaleX = value
        }
    var scaleY: Float
        get() = layer.scaleY
        set(value) {
            layer.scaleY = value
        }
    var transformOrigin: TransformOrigin
        get() = layer.transformOrigin
        set(value) {
            layer.transformOrigin = value
        }
    val size: Long
        get() = (layer.size.width.toRawBits().toLong() shl 32) or (layer.size.height.toRawBits().toLong() and 0xffffffffL)
}
