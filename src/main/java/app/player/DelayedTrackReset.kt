package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 500 ms, runs TrackLoadJob on main, then zeroes volumeStep before signalling trackJob.
 */
suspend fun delayedTrackReset(activity: VlcPlayerActivity) {
    kotlinx.coroutines.delay(500L)
    withContext(Dispatchers.Main) {
        TrackLoadJob(activity)
    }
    activity.volumeStep = 0
    activity.trackJob.complete()
}
