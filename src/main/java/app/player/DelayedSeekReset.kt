package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 500 ms, runs PlaybackResetJob on main, then zeroes currentVolume before signalling
 * stateJob.
 */
suspend fun delayedSeekReset(activity: VlcPlayerActivity) {
    kotlinx.coroutines.delay(500L)
    withContext(Dispatchers.Main) {
        PlaybackResetJob(activity)
    }
    activity.currentVolume = 0
    activity.stateJob.complete()
}
