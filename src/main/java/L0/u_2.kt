package L0

import androidx.compose.ui.input.pointer.PointerInputChange

/** The pointer's position, packed as the raw float bits of x (high 32 bits) and y (low 32 bits). */
val PointerInputChange.c: Long get() = (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xFFFFFFFFL)
