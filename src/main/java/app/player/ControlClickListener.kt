/*
 * Turns a press on one player control into its action. Back, next, previous, quality and subtitles
 * are handed to a new VlcActionClickListener with that class's own code. The seeks, the lock
 * toggles and the speed picker act on the activity's mediaPlayer and binding directly. After a
 * direct action the hide-controls timer is restarted, so the controls stay up after being used.
 * Lock does not restart it.
 */
package app.player

import android.view.View
import com.alrolio.jellywave.player.VlcPlayerActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The click listener of one player control, picked by [control]: 0 back, 1 next, 2 previous, 3 forward
 * 10 s, 4 back 10 s, 5 lock, 6 unlock (the lock overlay), 7 speed, 8 quality, 9 subtitles. Back, next,
 * previous, quality and subtitles are the VlcActionClickListener actions.
 */
class ControlClickListener(
    @JvmField val activity: VlcPlayerActivity,
    @JvmField val control: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The codes passed to VlcActionClickListener use a different numbering from this class's
        // own: next is 8 there, previous 9, quality 5 and subtitles 3, while back keeps 0.
        when (control) {
            0 -> VlcActionClickListener(activity, 0).onClick(v)
            1 -> VlcActionClickListener(activity, 8).onClick(v)
            2 -> VlcActionClickListener(activity, 9).onClick(v)
            3 -> {
                // With no player there is nothing to seek, and the early return also skips the
                // timer restart.
                val mp = activity.mediaPlayer ?: return
                mp.setTime(mp.time + 10000L)
                activity.restartHideControlsTimer()
            }
            4 -> {
                val mp = activity.mediaPlayer ?: return
                // The position is clamped at zero, so 10 s back from 4,000 ms lands on 0, not on
                // -6,000.
                mp.setTime((mp.time - 10000L).coerceAtLeast(0L))
                activity.restartHideControlsTimer()
            }
            5 -> {
                // The overlay covers the screen and takes every touch until it is tapped.
                activity.binding!!.controlsLayout.visibility = View.GONE
                activity.binding!!.overlayView?.visibility = View.VISIBLE
            }
            6 -> {
                activity.binding!!.overlayView?.visibility = View.GONE
                activity.binding!!.controlsLayout.visibility = View.VISIBLE
                activity.restartHideControlsTimer()
            }
            7 -> {
                val speeds = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
                // A missing player counts as normal speed, 1.0.
                val current = activity.mediaPlayer?.rate ?: 1.0f
                // The current rate is matched exactly against the six speeds. A rate not in the
                // list, such as 1.1, gives index -1, so no entry starts checked.
                MaterialAlertDialogBuilder(activity)
                    .setTitle("Playback speed")
                    .setSingleChoiceItems(speeds.map { "${it}x" }.toTypedArray(), speeds.indexOfFirst { it == current }) { dialog, which ->
                        activity.playbackRate = speeds[which]
                        // playbackRate is written before the player call, so it keeps the choice
                        // even when mediaPlayer is null. The label then shows the plain float,
                        // such as 1.25.
                        activity.mediaPlayer?.setRate(speeds[which])
                        activity.binding!!.speedText.text = speeds[which].toString()
                        dialog.dismiss()
                        activity.restartHideControlsTimer()
                    }
                    .show()
            }
            8 -> VlcActionClickListener(activity, 5).onClick(v)
            else -> VlcActionClickListener(activity, 3).onClick(v)
        }
    }
}
