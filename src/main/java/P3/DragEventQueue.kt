package P3

import kotlinx.coroutines.channels.Channel

/** The drag events waiting in channel [f], and the last one taken. */
class DragEventQueue(val f: Channel<Any?>) {
    var last: Any? = null

    /** Records [event] as the last one taken. */
    fun g(event: Any?) {
        last = event
    }

    companion object {
        /** The next waiting event of [channel], or null when none waits. */
        fun f(channel: Channel<Any?>): Any? = channel.tryReceive().getOrNull()
    }
}
