package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 2.5 s, runs SubtitleLoadJob on the main thread, then signals seekJob.
 */
suspend fun delayedControlsUpdate(activity: VlcPlayerActivity) {
    kotlinx.coroutines.delay(2500L)
    withContext(Dispatchers.Main) {
        SubtitleLoadJob(activity)
    }
    activity.seekJob.complete()
}
