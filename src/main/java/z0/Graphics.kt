package z0

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toComposeRect

/** A colour. */
typealias r_2 = Color

/** White, as a packed colour. */
val Color.Companion.d: Long get() = White.value.toLong()

/** Transparent, as a packed colour. */
val Color.Companion.i: Long get() = Transparent.value.toLong()

/** Black, as a packed colour. */
val Color.Companion.b: Long get() = Black.value.toLong()

/** Green, as a packed colour. */
val Color.Companion.f: Long get() = Green.value.toLong()

/** The packed colour at the alpha, packed. */
fun Color.Companion.b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** The colour of a packed colour value. */
fun r_2(packed: Long): Color = Color(packed.toULong())

/** A radial gradient through the colours. */
fun G_2(colors: List<Color?>): Brush = Brush.radialGradient(colors.filterNotNull())

/** Graphics helpers under this shrunk name. */
object GraphicsCalls {
    /** A new paint, anti-aliased like every Compose paint. */
    fun newPaint(): PaintHolder = PaintHolder()

    /** The colour of an ARGB value, packed. */
    fun packedColor(argb: Long): Long = Color(argb).value.toLong()

    /** The rectangle shape. */
    val rectangle: Shape = RectangleShape

    /** The Android rectangle as a geometry rectangle. */
    fun toComposeRect(rect: RectF): Rect = rect.toComposeRect()
}

/** Whether the rectangles overlap. */
fun Rect.f(other: Rect): Boolean = overlaps(other)

/** The centre, packed as the raw float bits of x (high 32 bits) and y (low 32 bits). */
fun Rect.a(): Long = (center.x.toRawBits().toLong() shl 32) or (center.y.toRawBits().toLong() and 0xFFFFFFFFL)

/** left. */
val Rect.a: Float get() = left

/** top. */
val Rect.b: Float get() = top

/** right. */
val Rect.c: Float get() = right

/** bottom. */
val Rect.d: Float get() = bottom
