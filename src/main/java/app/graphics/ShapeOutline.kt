package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import app.drawing.DrawingScope

/** A shape's [outline] at one size. */
class ShapeOutline(val outline: Outline) {
    companion object {
        /** The transform origin at fractions [x] and [y] of the layer. */
        fun transformOrigin(x: Float, y: Float): TransformOrigin = TransformOrigin(x, y)

        /** Fills [outline] with [color] on [draw]. */
        fun drawOutline(draw: DrawingScope, outline: ShapeOutline, color: Long) {
            draw.scope.drawOutline(outline.outline, Color(color.toULong()))
        }
    }
}
