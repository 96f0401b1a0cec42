package session

import coil.decode.ImageSource
import java.io.Closeable
import okio.BufferedSource

/** An open image source: its data channel and what is known about where it came from. */
abstract class SessionHandle : Closeable {
    abstract fun getConfig(): ImageSource.Metadata

    abstract fun getChannel(): BufferedSource
}
