package I

import kotlin.math.abs

/** A scrollable container's node that brings children into view: [o] is its viewport, at [coordinates]. */
class BringIntoViewResponderNode(val o: ViewportNode, val coordinates: R0.NodeBounds) {
    companion object {
        /** The part of [child] that [bounds] names, in [node]'s coordinates. */
        fun M0(node: BringIntoViewResponderNode, child: R0.NodeBounds, bounds: (() -> androidx.compose.ui.geometry.Rect?)): LocalRect? {
            val local = bounds()
            val dx = child.x - node.coordinates.x
            val dy = child.y - node.coordinates.y
            return if (local != null) {
                LocalRect(local.left + dx, local.top + dy, local.right + dx, local.bottom + dy)
            } else {
                LocalRect(dx, dy, dx + child.width, dy + child.height)
            }
        }
    }
}

/** A rectangle in a container's coordinates. */
class LocalRect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** This rectangle moved by the packed offset [offset] (x in the high 32 bits, y in the low, as float bits). */
    fun h(offset: Long): LocalRect {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return LocalRect(left + x, top + y, right + x, bottom + y)
    }
}

/** A scrollable viewport of packed size [w] (width in the high 32 bits, height in the low). */
class ViewportNode(var w: Long) {
    /** How far the viewport must scroll so that [rect] shows in a viewport of packed [size], packed as floats. */
    fun Q0(rect: LocalRect, size: Long): Long {
        val width = (size shr 32).toInt().toFloat()
        val height = size.toInt().toFloat()
        val x = distance(rect.left, rect.right, width)
        val y = distance(rect.top, rect.bottom, height)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /** 0 when the span already shows or covers the viewport, else the nearer edge's distance. */
    private fun distance(leading: Float, trailing: Float, container: Float): Float = when {
        leading >= 0f && trailing <= container -> 0f
        leading < 0f && trailing > container -> 0f
        abs(leading) < abs(trailing - container) -> leading
        else -> trailing - container
    }
}
