package y0

import androidx.compose.ui.geometry.Offset

/** A position or a distance in pixels. */
typealias b_2 = Offset

/** The offset packed as the raw float bits of x (high 32 bits) and y (low 32 bits). */
val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** The sum of two packed offsets, packed. */
fun Offset.Companion.e(first: Long, second: Long): Long {
    val x = Float.fromBits((first shr 32).toInt()) + Float.fromBits((second shr 32).toInt())
    val y = Float.fromBits(first.toInt()) + Float.fromBits(second.toInt())
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
