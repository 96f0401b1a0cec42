package app.drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import app.graphics.DrawPath
import app.graphics.SolidBrush

/** A draw [scope] with its drawing calls. */
class DrawingScope(val scope: DrawScope) {
    /** [value] in pixels. */
    fun toPx(value: Dp): Float = with(scope) { value.toPx() }

    /** [value] dp in pixels. */
    fun toPx(value: Float): Float = value * scope.density

    companion object {
        /** Fills [path] with [brush]; bit 4 of [defaults] means full opacity. */
        fun drawPath(scope: DrawScope, path: DrawPath, brush: SolidBrush, alpha: Float, style: Any?, defaults: Int) {
            scope.drawPath(path.path, brush.brush, alpha = if (defaults and 4 != 0) 1f else alpha)
        }

        /** A circle of [radius] in [color] drawn with [style]; bit 4 of [defaults] centres it on the scope. */
        fun drawCircle(draw: DrawingScope, color: Long, radius: Float, center: Long, style: Any, defaults: Int) {
            val drawStyle = if (style is StrokeStyle) style.stroke else Fill
            if (defaults and 4 != 0) {
                draw.scope.drawCircle(Color(color.toULong()), radius, style = drawStyle)
            } else {
                val offset = androidx.compose.ui.geometry.Offset(
                    Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())
                )
                draw.scope.drawCircle(Color(color.toULong()), radius, offset, style = drawStyle)
            }
        }
    }
}
