/*
 * Rebuilds playback after a subtitle settings change. Hardware decoding and 1500 ms network
 * caching are set on the new media, and each subtitle file is added as a file URI slave. Playback
 * then restarts, and a short toast is shown.
 */
package app.player

import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.alrolio.jellywave.player.VlcPlayerActivity
import org.videolan.libvlc.Media

/**
 * Re-creates the VLC [Media] with all current slave subtitle files
 * and re-attaches it to the player.
 */
fun VlcPlayerActivity.subtitleReloadCoroutine(
    uri: Uri,
    savedPosition: Long,
    audioTrack: Int,
    savedPlaying: Boolean,
    subtitleTrack: Int
) {
    val media = Media(libVlc, uri).apply {
        setHWDecoderEnabled(true, false)
        addOption(":network-caching=1500")
        subtitleFiles.values.forEach { subtitle ->
            val subUri = Uri.fromFile(subtitle).toString()
            addOption(":input-slave=$subUri")
            Log.d("VLC_SUBTITLE", "Re-loaded subtitle slave: ${subtitle.name}")
        }
    }
    mediaPlayer?.media = media
    media.release()
    // The listener gets the saved position, tracks and play state. It is attached before play() so
    // that it receives the new media's events.
    mediaPlayer?.setEventListener(
        TrackSwitchListener(this, savedPosition, audioTrack, savedPlaying, subtitleTrack, 1)
    )
    mediaPlayer?.play()
    Toast.makeText(this, "Subtitle settings applied", Toast.LENGTH_SHORT).show()
}
