/*
 * Lets Java code call the Compose layout and drawing members that PainterModifierNode needs. Each
 * method is a thin static forwarder to a single Painter, Alignment, ContentScale, DrawScope or
 * Measurable call, and the value classes involved reach Java as packed Longs.
 */
package app.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * The size, drawing and measuring calls of [PainterModifierNode], in the form Java can call:
 * sizes, offsets, scale factors and constraints are their packed Longs.
 */
object LayoutCompanion {
    /**
     * Java code can reach the object as a static field instead of going through INSTANCE.
     */
    @JvmField
    val instance: LayoutCompanion = this

    /**
     * A painter without an intrinsic size reports Size.Unspecified, which callers must handle.
     */
    @JvmStatic
    @JvmName("intrinsicSize")
    fun intrinsicSize(painter: Painter): Size = painter.intrinsicSize

    @JvmStatic
    @JvmName("draw")
    fun draw(painter: Painter, scope: DrawScope, size: Size, alpha: Float, colorFilter: ColorFilter?) {
        // Painter.draw is an extension on DrawScope declared inside Painter, so the painter has to
        // be in scope as the dispatch receiver.
        with(painter) { scope.draw(size, alpha, colorFilter) }
    }

    @JvmStatic
    @JvmName("align")
    fun align(alignment: Alignment, size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
        alignment.align(size, space, layoutDirection)

    /**
     * The result is the factor that fits srcSize into dstSize under this ContentScale, for example
     * about 0.5 in both axes when Fit puts 200x100 into 100x50.
     */
    @JvmStatic
    @JvmName("computeScaleFactor")
    fun computeScaleFactor(contentScale: ContentScale, srcSize: Size, dstSize: Size): ScaleFactor =
        contentScale.computeScaleFactor(srcSize, dstSize)

    @JvmStatic
    @JvmName("size")
    fun size(scope: DrawScope): Size = scope.size

    /**
     * Compose lets each measurable be measured only once per measure pass.
     */
    @JvmStatic
    @JvmName("measure")
    fun measure(measurable: Measurable, constraints: Constraints): Placeable = measurable.measure(constraints)
}
