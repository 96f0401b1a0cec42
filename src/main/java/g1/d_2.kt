package g1

/** A typeface cache entry: the loaded typeface [a], or null when loading failed. */
class d_2(val a: Any?)
