package F3

/** A least-recently-used cache, under its shrunk name. */
typealias B_2 = androidx.collection.LruCache<Any, Any>
