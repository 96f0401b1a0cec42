package y0

/** Helpers of packed offsets (x in the high 32 bits, y in the low, as float bits) under their shrunk names. */
object b_2 {
    private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** [offset] with both components times [factor]. */
    fun g(offset: Long, factor: Float): Long =
        pack(Float.fromBits((offset shr 32).toInt()) * factor, Float.fromBits(offset.toInt()) * factor)

    /** A copy of [offset]: bit 1 of [defaults] keeps x and sets y to [value], bit 2 keeps y and sets x. */
    fun a(offset: Long, value: Float, defaults: Int): Long {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return if (defaults and 1 != 0) pack(x, value) else pack(value, y)
    }
}
