package r

import androidx.collection.SimpleArrayMap

/** A small map of any keys to any values. */
typealias S_2 = SimpleArrayMap<Any?, Any?>
