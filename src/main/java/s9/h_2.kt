package s9

import kotlinx.coroutines.channels.SendChannel

/** Offers the element without waiting (trySend). */
fun SendChannel<Any?>.l(element: Any?) = trySend(element)
