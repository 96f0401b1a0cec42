package o1

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** A size in whole pixels. */
typealias l = IntSize

/** The size packed as width in the high 32 bits and height in the low 32 bits. */
val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

/** The offset packed as x in the high 32 bits and y in the low 32 bits. */
fun j_2(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())

/** Whether the packed sizes [first] and [second] are equal. */
fun IntSize.Companion.a(first: Long, second: Long): Boolean = first == second
