package L0

import androidx.compose.ui.input.pointer.PointerInputChange

/** One pointer's change in a pointer event. */
typealias u_2 = PointerInputChange

/** The pointer's position, packed as the raw float bits of x (high 32 bits) and y (low 32 bits). */
val PointerInputChange.c: Long get() = (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xFFFFFFFFL)
