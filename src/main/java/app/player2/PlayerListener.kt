/*
 * Receives Media3 player callbacks and writes each change into the view model's state holders, so
 * the UI reads that state rather than querying the controller. A track change also resyncs the
 * player state and uses flags in the new item's metadata extras to decide whether to load lyrics
 * or clear them.
 */
package app.player2

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player

/**
 * Player.Listener that mirrors the controller state into the view model.
 */
class PlayerListener(private val viewModel: MusicPlayerViewModel) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel.isPlaying.value = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // On READY, the duration is read from the controller; with no controller attached it
            // becomes 0.
            viewModel.duration.longValue = viewModel.controller?.duration ?: 0L
        }
        if (playbackState == Player.STATE_IDLE) {
            // On IDLE, the item count is read again, and becomes 0 when no controller is attached.
            viewModel.mediaItemCount.intValue = viewModel.controller?.mediaItemCount ?: 0
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        viewModel.syncPlayerState()

        // A null item leaves hasLyrics and lyricsText as they were.
        mediaItem?.let {
            val mediaId = it.mediaId ?: return
            // If the extras are missing, the null-safe call gives null; if the key is missing,
            // getBoolean gives false. Only an explicit true passes.
            val hasLyrics = it.mediaMetadata.extras?.getBoolean("hasLyrics") == true
            val isOffline = it.mediaMetadata.extras?.getBoolean("isOffline") == true

            viewModel.hasLyrics.value = hasLyrics

            // Lyrics are fetched only for items that are flagged with lyrics and not flagged
            // offline. Every other item clears lyricsText, so the previous track's text is not
            // shown.
            if (hasLyrics && !isOffline) {
                viewModel.loadLyrics(mediaId)
            } else {
                viewModel.lyricsText.value = null
            }
        }
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        viewModel.shuffleEnabled.value = shuffleModeEnabled
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        viewModel.updateMetadata(mediaMetadata)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        viewModel.repeatMode.intValue = repeatMode
    }
}
