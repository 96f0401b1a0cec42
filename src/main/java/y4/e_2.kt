package y4

import java.io.Closeable

/** Closing helpers of the image loader. */
object e_2 {
    /** Closes [closeable], ignoring any failure other than a runtime one. */
    fun a(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }
}
