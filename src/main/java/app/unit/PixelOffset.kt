package app.unit

/** An offset in whole pixels, x in the high 32 bits of [packed] and y in the low 32 bits. */
class PixelOffset(val packed: Long)
