package app.lazygrid

/** How many slots of a grid line an item takes, in the low 32 bits of [packed]. */
class ItemSpan(val packed: Long)
