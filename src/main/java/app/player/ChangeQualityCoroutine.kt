package app.player

import android.net.Uri
import android.widget.Toast
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.videolan.libvlc.Media

/**
 * Resolves the stream for [maxBitrate] and restarts playback from it on the
 * main thread, keeping the seek position and track choices. Failures are
 * logged and reported on the main thread.
 */
suspend fun changeQualityCoroutine(
    activity: VlcPlayerActivity,
    maxBitrate: Long,
    trackName: String,
    seekTime: Long,
    audioTrack: Int,
    wasPlaying: Boolean,
    subtitleTrack: Int,
) {
    try {
        // Throws when there is no current item; the catch below reports that as a quality error.
        val itemId = activity.currentItem!!.id
        val resolved = activity.resolvePlaybackUri(itemId, maxBitrate)

        // Media and player calls run on the main thread.
        withContext(Dispatchers.Main) {
            val newMedia = Media(activity.libVlc, resolved)
            newMedia.setHWDecoderEnabled(true, false)
            newMedia.addOption(":network-caching=1500")
            // Attach the cached subtitle files as extra inputs.
            for (f in activity.subtitleFiles.values) {
                newMedia.addOption(":input-slave=${Uri.fromFile(f)}")
            }

            activity.mediaPlayer?.setMedia(newMedia)
            // setMedia keeps its own reference, so the local one is released right away.
            newMedia.release()

            // Wait for playing event before seeking
            activity.mediaPlayer?.setEventListener(
                TrackSwitchListener(activity, seekTime, audioTrack, wasPlaying, subtitleTrack, 0)
            )

            // The listener is attached before play so the first Playing event is not missed.
            activity.mediaPlayer?.play()
            Toast.makeText(activity, "Switching to: $trackName", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        android.util.Log.e("VLC_QUALITY", "Error changing quality: ${e.message}", e)
        withContext(Dispatchers.Main) {
            // Error reporting touches the UI, so it runs on the main thread.
            reportQualityError(activity, e)
        }
    }
}
