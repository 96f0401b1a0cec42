package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 500 ms, runs seekBackByTaps on main, then zeroes rewindSeconds before signalling rewindJob.
 */
suspend fun delayedRewindSeek(activity: VlcPlayerActivity) {
    kotlinx.coroutines.delay(500L)
    withContext(Dispatchers.Main) {
        seekBackByTaps(activity)
    }
    activity.rewindSeconds = 0
    activity.rewindJob.complete()
}
