package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 2.5 s, runs AudioTrackLoadJob on the main thread, then signals loadJob.
 */
suspend fun delayedSpeedUpdate(activity: VlcPlayerActivity) {
    kotlinx.coroutines.delay(2500L)
    withContext(Dispatchers.Main) {
        AudioTrackLoadJob(activity)
    }
    activity.loadJob.complete()
}
