package s9

import kotlinx.coroutines.channels.SendChannel

/** A coroutine channel, under its shrunk name. */
typealias h_2 = kotlinx.coroutines.channels.Channel<Any?>

/** Offers the element without waiting (trySend). */
fun SendChannel<Any?>.l(element: Any?) = trySend(element)
