package tasks

import com.alrolio.jellywave.player.VlcPlayerActivity

/**
 * Moves the seek bar with playback: its maximum is the media length and its progress the time, both in
 * seconds. It posts itself again every second until the activity removes it from its handler.
 */
class ProgressRunnable(@JvmField val kind: Int, @JvmField val activity: VlcPlayerActivity) : Runnable {

    override fun run() {
        val player = activity.mediaPlayer ?: return
        val seekBar = activity.binding?.seekBar ?: return
        val length = player.length
        if (length > 0L) {
            seekBar.max = (length / 1000L).toInt()
        }
        seekBar.progress = (player.time / 1000L).toInt()
        activity.handler.postDelayed(this, 1000L)
    }
}
