package G7

/** A pair of the two values. */
fun <A, B> j_2(first: A, second: B): Pair<A, B> = Pair(first, second)

/** The pair's first value. */
val <A> Pair<A, *>.a: A get() = first

/** The pair's second value. */
val <B> Pair<*, B>.b: B get() = second
