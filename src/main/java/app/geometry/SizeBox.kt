package app.geometry

/** A size, width in the high 32 bits of [packed] and height in the low 32 bits, as float bits. */
class SizeBox(val packed: Long)
