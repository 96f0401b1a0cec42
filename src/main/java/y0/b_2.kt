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

private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** The packed [offset] with both components times [factor]. */
fun Offset.Companion.g(offset: Long, factor: Float): Long =
    pack(Float.fromBits((offset shr 32).toInt()) * factor, Float.fromBits(offset.toInt()) * factor)

/** A copy of the packed [offset]: bit 1 of [defaults] keeps x and sets y to [value], bit 2 keeps y and sets x. */
fun Offset.Companion.a(offset: Long, value: Float, defaults: Int): Long {
    val x = Float.fromBits((offset shr 32).toInt())
    val y = Float.fromBits(offset.toInt())
    return if (defaults and 1 != 0) pack(x, value) else pack(value, y)
}
