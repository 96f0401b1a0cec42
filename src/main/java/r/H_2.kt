package r

/** A mutable hash map, under its shrunk name. */
typealias H_2 = androidx.collection.MutableScatterMap<Any, Any>
