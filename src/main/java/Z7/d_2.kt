package Z7

/** An int range, under its shrunk name. */
typealias d_2 = IntRange
