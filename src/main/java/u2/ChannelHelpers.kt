package u2

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlinx.coroutines.channels.Channel

/** Channel and velocity helpers under this shrunk name. */
object ChannelHelpers {
    /** A channel of the capacity; defaults marks the left-out arguments. */
    @Suppress("UNUSED_PARAMETER")
    fun a(capacity: Int, defaults: Int, onUndeliveredElement: Any?): Channel<Any?> = Channel(capacity)

    /** Adds the change to the tracker; offset is not used. */
    @Suppress("UNUSED_PARAMETER")
    fun h(tracker: VelocityTracker, change: PointerInputChange, offset: Long) {
        tracker.addPointerInputChange(change)
    }
}
