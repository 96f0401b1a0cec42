/*
 * A session handle over a buffered source. Both methods synchronize on the instance, so close
 * cannot interleave with a channel read, and reads are refused after close.
 */
package session

import coil.decode.ImageSource.Metadata as e_2
import okio.BufferedSource as j_2

class CloseableSession(
    private val channel: j_2?,
    val listener: () -> Any?,
    private val config: e_2
) : SessionHandle() {
    var closed = false

    override fun getConfig(): e_2 = config

    @Synchronized
    override fun getChannel(): j_2 {
        if (closed) throw IllegalStateException("closed")
        // A null channel throws even while the session is open.
        return channel ?: throw NullPointerException()
    }

    @Synchronized
    override fun close() {
        closed = true
        channel?.let { y4.e_2.a(it) }
    }
}
