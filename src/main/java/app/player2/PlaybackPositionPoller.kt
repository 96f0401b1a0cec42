/*
 * Every 250 ms, copies the position, duration, buffered percentage, current index and item count
 * from the controller into the view model. While the controller is null, no values are updated,
 * but the loop keeps waiting and polling.
 */
package app.player2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Polls the controller's playback state every 250 ms while the scope is active. */
suspend fun pollPlaybackPosition(scope: CoroutineScope, viewModel: MusicPlayerViewModel) {
    // The loop checks the scope that was passed in, not the calling coroutine, before each pass.
    while (scope.isActive) {
        viewModel.controller?.let { player ->
            viewModel.currentPosition.longValue = player.currentPosition
            // Any duration that is not positive, such as the unset value Media3 reports before the
            // length is known, is stored as 0.
            viewModel.duration.longValue = if (player.duration > 0) player.duration else 0L
            viewModel.bufferedPercentage.intValue = player.bufferedPercentage
            viewModel.currentIndex.intValue = player.currentMediaItemIndex
            viewModel.mediaItemCount.intValue = player.mediaItemCount
        }
        delay(250)
    }
}
