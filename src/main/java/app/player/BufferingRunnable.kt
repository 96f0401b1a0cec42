/*
 * Updates the player's loading indicator from a libvlc buffering event, and is meant to be posted
 * as a Runnable to the UI thread.
 */
package app.player

import android.view.View
import com.alrolio.jellywave.player.VlcPlayerActivity
import org.videolan.libvlc.MediaPlayer

/**
 * The event, activity and kind are captured at construction, but binding is read with !! only at
 * run time, so a run after binding becomes null throws NullPointerException.
 */
class BufferingRunnable(
    @JvmField val event: MediaPlayer.Event,
    @JvmField val activity: VlcPlayerActivity,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Any buffering value below 100 counts as loading: 42.5 shows the indicator and
                // 100.0 hides it, and every kind value follows this same rule.
                val isBuffering = event.buffering < 100.0f
                if (isBuffering) {
                    activity.binding!!.loadingIndicator.visibility = View.VISIBLE
                } else {
                    activity.binding!!.loadingIndicator.visibility = View.GONE
                }
            }
            1 -> {
                val isBuffering = event.buffering < 100.0f
                if (isBuffering) {
                    activity.binding!!.loadingIndicator.visibility = View.VISIBLE
                } else {
                    activity.binding!!.loadingIndicator.visibility = View.GONE
                }
            }
            else -> {
                val isBuffering = event.buffering < 100.0f
                if (isBuffering) {
                    activity.binding!!.loadingIndicator.visibility = View.VISIBLE
                } else {
                    activity.binding!!.loadingIndicator.visibility = View.GONE
                }
            }
        }
    }
}
