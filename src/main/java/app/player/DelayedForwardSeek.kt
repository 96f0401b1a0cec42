package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 500 ms, runs seekForwardByTaps on main, then zeroes forwardSeconds before signalling
 * forwardJob.
 */
suspend fun delayedForwardSeek(activity: VlcPlayerActivity) {
    kotlinx.coroutines.delay(500L)
    withContext(Dispatchers.Main) {
        seekForwardByTaps(activity)
    }
    activity.forwardSeconds = 0
    activity.forwardJob.complete()
}
