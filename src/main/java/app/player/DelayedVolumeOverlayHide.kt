package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 2.5 s, runs hideVolumeOverlay on the main thread, then signals volumeOverlayJob.
 */
suspend fun delayedVolumeOverlayHide(activity: VlcPlayerActivity) {
    kotlinx.coroutines.delay(2500L)
    withContext(Dispatchers.Main) {
        hideVolumeOverlay(activity)
    }
    activity.volumeOverlayJob.complete()
}
