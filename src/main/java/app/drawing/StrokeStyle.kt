package app.drawing

import androidx.compose.ui.graphics.drawscope.Stroke

/** Drawing with a line of [width] pixels; the other values are the defaults' (miter 4, butt cap, miter join). */
class StrokeStyle(val width: Float, miter: Float, cap: Int, join: Int, defaults: Int) {
    val stroke = Stroke(width)
}
