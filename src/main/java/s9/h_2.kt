package s9

import kotlinx.coroutines.channels.SendChannel

/** A channel's sending side. */
typealias h_2 = SendChannel<Any?>

/** Offers the element without waiting (trySend). */
fun SendChannel<Any?>.l(element: Any?) = trySend(element)
