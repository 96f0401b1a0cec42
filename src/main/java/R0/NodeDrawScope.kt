package R0

import android.graphics.Canvas
import androidx.compose.ui.unit.Dp
import z0.PaintHolder

/** The draw scope of a node: [a] draws on its canvas, [content] draws the node's own content. */
class NodeDrawScope(val a: CanvasScope, val density: Float, val content: () -> Unit) {
    /** Draws the content. */
    fun a() {
        content()
    }

    /** [value] in pixels. */
    fun x(value: Dp): Float = value.value * density
}

/** A canvas of [width] by [height] pixels, its drawing parameters [a] and a stroke paint [d] kept for reuse. */
class CanvasScope(val a: DrawParams, val width: Float, val height: Float) {
    var d: PaintHolder? = null

    /** The size, width in the high 32 bits and height in the low 32 bits (float bits). */
    fun d(): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}

/** What a draw goes to: the canvas [c]. */
class DrawParams(val c: LineCanvas)

/** Draws lines on the platform canvas [canvas]. */
class LineCanvas(val canvas: Canvas) {
    /** A line between the packed points [start] and [end] with [paint]. */
    fun l(start: Long, end: Long, paint: PaintHolder) {
        canvas.drawLine(
            Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt()),
            Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt()),
            paint.b as android.graphics.Paint
        )
    }
}
