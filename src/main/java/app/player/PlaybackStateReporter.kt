package app.player

import androidx.lifecycle.viewModelScope
import com.alrolio.jellywave.data.models.items.PlayBackState
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every five seconds, builds a [PlayBackState] from the live player and
 * reports it through the viewmodel on the IO dispatcher.
 */
suspend fun playbackStateReporter(activity: VlcPlayerActivity) {
    // Runs until the calling coroutine is cancelled.
    while (true) {
        delay(5000)
        val itemId = activity.currentItem?.id
        // With no player, the state is reported as not paused and the position is left null.
        val paused = activity.mediaPlayer?.let { !it.isPlaying } ?: false
        // VLC `time` is in milliseconds; Jellyfin wants 100-ns ticks.
        val positionTicks = activity.mediaPlayer?.let { it.time * 10000 }
        // A bitrate of zero or less counts as direct play; any positive cap counts as transcode.
        val playMethod = if (activity.bitrate <= 0) "DirectPlay" else "Transcode"

        val state = PlayBackState(
            canSeek = true,
            isMuted = false,
            isPaused = paused,
            itemId = itemId,
            playMethod = playMethod,
            playSessionId = activity.viewModel.sessionId,
            positionTicks = positionTicks,
            volumeLevel = 100,
        )
        val viewModel = activity.viewModel
        // Reported in its own coroutine, so a slow request never delays the next five-second tick.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            reportProgress(viewModel, state)
        }
    }
}
