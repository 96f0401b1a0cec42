package r

import androidx.collection.MutableScatterSet

/** Adds the element. */
fun MutableScatterSet<Any?>.j(element: Any?) = add(element)
