package y

/** A drag by the offset packed in [a] (x in the high 32 bits, y in the low 32 bits, as float bits). */
class DragDelta(val a: Long) {
    /** This drag followed by [next]: the two offsets added. */
    fun a(next: Any?): DragDelta {
        val other = (next as DragDelta).a
        val x = Float.fromBits((a shr 32).toInt()) + Float.fromBits((other shr 32).toInt())
        val y = Float.fromBits(a.toInt()) + Float.fromBits(other.toInt())
        return DragDelta((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }
}
