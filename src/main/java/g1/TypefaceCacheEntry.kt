package g1

/** A typeface cache entry: the loaded typeface [a], or null when loading failed. */
class TypefaceCacheEntry(val a: Any?)
