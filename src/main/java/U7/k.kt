package U7

/** A one-argument function object, under its shrunk name. */
typealias k = Function1<Any?, Any?>
