package F

/** A lazy grid's content block; the grid runs it on its scope to collect the intervals. */
class g_2(val content: Function1<Any?, Any?>)
