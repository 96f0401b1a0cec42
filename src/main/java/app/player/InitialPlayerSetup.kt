package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits four seconds, runs the initial setup on the main thread, then
 * completes [VlcPlayerActivity.initialSetupDone].
 */
suspend fun initialPlayerSetup(activity: VlcPlayerActivity) {
    delay(4000)
    withContext(Dispatchers.Main) {
        applyInitialSetup(activity)
    }
    // Completed only after the main-thread setup returns, so anything awaiting it sees the setup
    // applied.
    activity.reportJob.complete()
}
