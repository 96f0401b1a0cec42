package app.player

import androidx.lifecycle.lifecycleScope
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.videolan.libvlc.MediaPlayer

/**
 * The player's standing event listener. Kind 0 is the first one (its Playing step restores the resume
 * position), kind 1 follows a quality or track switch and kind 2 a subtitle reload; each kind has its own
 * ControlsRunnable steps. The end of a media plays the next episode, an error closes the player.
 */
class PlayerEventListener(
    @JvmField val activity: VlcPlayerActivity,
    @JvmField val kind: Int,
) : MediaPlayer.EventListener {

    override fun onEvent(event: MediaPlayer.Event) {
        // Steps: playing, hide loading, show loading, paused.
        val steps = when (kind) {
            0 -> intArrayOf(0, 1, 2, 3)
            1 -> intArrayOf(5, 7, 8, 6)
            else -> intArrayOf(5, 9, 10, 6)
        }
        when (event.type) {
            MediaPlayer.Event.Opening -> ControlsRunnable(activity, steps[2]).run()
            MediaPlayer.Event.Buffering -> BufferingRunnable(event, activity, kind).run()
            MediaPlayer.Event.Playing -> ControlsRunnable(activity, steps[0]).run()
            MediaPlayer.Event.Paused -> ControlsRunnable(activity, steps[3]).run()
            MediaPlayer.Event.Stopped -> ControlsRunnable(activity, steps[1]).run()
            MediaPlayer.Event.EndReached -> activity.currentItem?.let { activity.playNextItem(it) }
            MediaPlayer.Event.EncounteredError -> activity.lifecycleScope.launch(
                block = VideoLoadErrorAction(activity, Exception("playback failed"), null) as suspend CoroutineScope.() -> Unit,
            )
        }
    }
}
