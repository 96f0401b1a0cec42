package y

/** A drag by the offset packed in [a] (x in the high 32 bits, y in the low, as float bits). */
class DragOffset(val a: Long)
