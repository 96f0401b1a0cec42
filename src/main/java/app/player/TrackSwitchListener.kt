/*
 * Waits for libVLC's Playing event after new media is set, then hides the loading views, restores
 * the seek position, audio track and subtitle, and hands event handling to a PlayerEventListener.
 * Mode 0 also sets the pause icon, seeks through a delayed runnable only when seekTime is
 * positive, and reports playback when online; any other mode seeks at once with setTime and skips
 * the report. Both paths post the activity's progress runnable.
 */
package app.player

import android.os.Handler
import android.os.Looper
import android.view.View
import com.alrolio.jellywave.R
import com.alrolio.jellywave.player.VlcPlayerActivity
import org.videolan.libvlc.MediaPlayer

class TrackSwitchListener(
    private val activity: VlcPlayerActivity,
    private val seekTime: Long,
    private val audioTrack: Int,
    private val wasPlaying: Boolean,
    private val subtitleId: Int,
    private val mode: Int
) : MediaPlayer.EventListener {
    override fun onEvent(event: MediaPlayer.Event) {
        when (mode) {
            0 -> {
                if (event.type == MediaPlayer.Event.Playing) {
                    activity.binding!!.loadingIndicator.visibility = View.GONE; activity.binding!!.loadingOverlay.visibility = View.GONE
                    activity.binding!!.playPauseButton.setImageResource(R.drawable.ic_pause)
                    if (seekTime > 0) {
                        // The delayed posts stagger the follow-ups: seek at 200 ms, subtitle at
                        // 300 ms, then ControlsRunnable at 400 ms only when playback had been
                        // paused.
                        Handler(Looper.getMainLooper()).postDelayed(SeekRunnable(activity, seekTime), 200)
                    }
                    // An audioTrack of -1 leaves the current track alone; an exception from
                    // setAudioTrack is swallowed so the remaining setup still runs.
                    if (audioTrack != -1) { try { activity.mediaPlayer?.setAudioTrack(audioTrack) } catch (e: Exception) { /* ignore */ } }
                    Handler(Looper.getMainLooper()).postDelayed(SubtitleSwitchRunnable(subtitleId, activity, 0), 300)
                    if (!wasPlaying) Handler(Looper.getMainLooper()).postDelayed(ControlsRunnable(activity, 11), 400)
                    if (!activity.isOffline) {
                        activity.currentItem?.let { activity.viewModel.reportPlaying(it) }
                    }
                    activity.handler.post(activity.progressRunnable)
                    // Swapping listeners after the first Playing event keeps later Playing events
                    // from repeating the seek and track restoration.
                    activity.mediaPlayer?.setEventListener(null)
                    activity.mediaPlayer?.setEventListener(PlayerEventListener(activity, 1))
                }
            }
            else -> {
                if (event.type == MediaPlayer.Event.Playing) {
                    activity.binding!!.loadingIndicator.visibility = View.GONE; activity.binding!!.loadingOverlay.visibility = View.GONE
                    activity.mediaPlayer?.setTime(seekTime)
                    if (audioTrack != -1) { try { activity.mediaPlayer?.setAudioTrack(audioTrack) } catch (e: Exception) { /* ignore */ } }
                    Handler(Looper.getMainLooper()).postDelayed(SubtitleSwitchRunnable(subtitleId, activity, 1), 300)
                    if (!wasPlaying) Handler(Looper.getMainLooper()).postDelayed(ControlsRunnable(activity, 13), 100)
                    activity.handler.post(activity.progressRunnable)
                    activity.mediaPlayer?.setEventListener(null)
                    activity.mediaPlayer?.setEventListener(PlayerEventListener(activity, 1))
                }
            }
        }
    }
}
