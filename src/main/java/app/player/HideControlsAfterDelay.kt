package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits four seconds, hides the controls on the main thread, then
 * completes [VlcPlayerActivity.hideControlsJob].
 */
suspend fun hideControlsAfterDelay(activity: VlcPlayerActivity) {
    delay(4000)
    withContext(Dispatchers.Main) {
        hideControls(activity)
    }
    // Completed only after the main-thread hide returns, so anything awaiting it sees the controls
    // hidden.
    activity.hideControlsJob.complete()
}
