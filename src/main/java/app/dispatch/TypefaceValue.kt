package app.dispatch

/** The typeface of a result resolved at once. */
val F_2.a: Any? get() = value
