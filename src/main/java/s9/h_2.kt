package s9

/** A coroutine channel, under its shrunk name. */
typealias h_2 = kotlinx.coroutines.channels.Channel<Any?>
