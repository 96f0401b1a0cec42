package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 2.5 s, runs hideBrightnessOverlay on the main thread, then signals brightnessOverlayJob.
 */
suspend fun delayedBrightnessOverlayHide(activity: VlcPlayerActivity) {
    kotlinx.coroutines.delay(2500L)
    withContext(Dispatchers.Main) {
        hideBrightnessOverlay(activity)
    }
    activity.brightnessOverlayJob.complete()
}
