package r

import androidx.collection.MutableScatterSet

/** A mutable scatter set. */
typealias I_2 = MutableScatterSet<Any?>

/** Adds the element. */
fun MutableScatterSet<Any?>.j(element: Any?) = add(element)
