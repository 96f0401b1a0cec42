/*
 * Seeks the VLC player while the user drags the seek bar, treating progress as seconds.
 */
package app.player

import android.widget.SeekBar
import com.alrolio.jellywave.player.VlcPlayerActivity

class SeekBarListener(private val activity: VlcPlayerActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set through code reports fromUser false, so only user drags seek.
        if (fromUser) {
            activity.mediaPlayer?.let { mp ->
                if (mp.isSeekable) {
                    // Seconds to milliseconds, so progress 90 seeks to 90000 ms.
                    mp.setTime(progress * 1000L)
                    activity.restartHideControlsTimer()
                }
            }
        }
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
