/*
 * Applies player UI changes, choosing the change from the integer kind given at construction. Kind
 * 0 readies the controls for playback, applies the saved resume position once, and schedules a
 * kind 4 run 500 ms later to decide whether the subtitle controls appear. Kind 5 repeats most of
 * kind 0 but skips the seek, the quality button and the delayed subtitle check. The other kinds
 * toggle the loading indicator, set the play icon or pause the player.
 */
package app.player

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.alrolio.jellywave.R
import com.alrolio.jellywave.player.VlcPlayerActivity

class ControlsRunnable(@JvmField val activity: VlcPlayerActivity, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.binding!!.loadingIndicator.visibility = View.GONE
                activity.binding!!.loadingOverlay.visibility = View.GONE
                activity.binding!!.playPauseButton.setImageResource(R.drawable.ic_pause)
                // The saved position is applied only while resumePositionApplied is false, and the flag is
                // then set, so later runs never seek back.
                if (!activity.resumePositionApplied) {
                    // The saved position comes from the current item's user data. With no item, no
                    // user data or a null value there is no seek, but the flag is still set; for
                    // example, 600,000,000 ticks gives setTime(60,000).
                    val lastPosition = activity.currentItem?.userData?.playbackPositionTicks
                    if (lastPosition != null) {
                        // Position is stored in 100 ns ticks; the player expects milliseconds
                        activity.mediaPlayer?.setTime(lastPosition / 10000L)
                    }
                    activity.resumePositionApplied = true
                }
                // The audio button shows only if the player reports at least one audio track, and
                // a null player or a null track list hides it.
                activity.binding!!.audioTrackButton.visibility = if (activity.mediaPlayer?.audioTracks?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // A new Handler on the main looper runs kind 4 after 500 ms, separately from
                // activity.handler.
                Handler(Looper.getMainLooper()).postDelayed(ControlsRunnable(activity, 4), 500L)
                // In offline mode the quality button is left as it is and no playing report is
                // sent.
                if (!activity.isOffline) {
                    activity.binding!!.qualityButton.visibility = View.VISIBLE
                }
                if (!activity.isOffline) {
                    activity.currentItem?.let { activity.viewModel.reportPlaying(it) }
                }
                // Starts the progress updates on activity.handler; TrackPickerListener removes
                // this callback before it stops the player.
                activity.handler.post(activity.progressRunnable)
            }
            1 -> {
                activity.binding!!.loadingIndicator.visibility = View.GONE
            }
            2 -> {
                activity.binding!!.loadingIndicator.visibility = View.VISIBLE
            }
            3 -> {
                activity.binding!!.playPauseButton.setImageResource(R.drawable.ic_play)
            }
            4 -> {
                val hasExternal = activity.subtitleFiles.isNotEmpty()
                // Internal subtitles count only when more than one spu track exists: one track
                // leaves hasInternal false, two make it true, and a null player counts as zero.
                val hasInternal = (activity.mediaPlayer?.spuTracks?.size ?: 0) > 1
                if (hasExternal || hasInternal) {
                    activity.binding!!.subtitleButton.visibility = View.VISIBLE
                    activity.binding!!.subtitleLabel.visibility = View.VISIBLE
                    Log.d("VLC_SUBTITLE", "Showing subtitle buttons: external=$hasExternal, internal=$hasInternal")
                } else {
                    Log.d("VLC_SUBTITLE", "No subtitles available")
                }
            }
            5 -> {
                activity.binding!!.loadingIndicator.visibility = View.GONE
                activity.binding!!.loadingOverlay.visibility = View.GONE
                activity.binding!!.playPauseButton.setImageResource(R.drawable.ic_pause)
                activity.binding!!.audioTrackButton.visibility = if (activity.mediaPlayer?.audioTracks?.isNotEmpty() == true) View.VISIBLE else View.GONE
                if (!activity.isOffline) {
                    activity.currentItem?.let { activity.viewModel.reportPlaying(it) }
                }
                activity.handler.post(activity.progressRunnable)
            }
            6 -> {
                activity.binding!!.playPauseButton.setImageResource(R.drawable.ic_play)
            }
            7 -> {
                activity.binding!!.loadingIndicator.visibility = View.GONE
            }
            8 -> {
                activity.binding!!.loadingIndicator.visibility = View.VISIBLE
            }
            9 -> {
                activity.binding!!.loadingIndicator.visibility = View.GONE
            }
            10 -> {
                activity.binding!!.loadingIndicator.visibility = View.VISIBLE
            }
            // Kinds 11 and 12 and any unlisted value pause the player, and they do nothing if
            // mediaPlayer is null.
            11 -> {
                activity.mediaPlayer?.pause()
            }
            12 -> {
                activity.mediaPlayer?.pause()
            }
            else -> {
                activity.mediaPlayer?.pause()
            }
        }
    }
}
