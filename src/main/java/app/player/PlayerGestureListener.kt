/*
 * Turns touch gestures on the player into playback and device changes made through the shared
 * VlcPlayerActivity state. onDown records which half of the screen was touched, and later
 * callbacks follow that choice: vertical scrolls adjust brightness or music volume, and double
 * taps add up a seek forward or back. A long press switches scrolling to horizontal speed control
 * while isSpeedGesture is set. Overlays are hidden by coroutines tied to activity jobs, and each
 * new event cancels and replaces its job. Brightness and volume changes also go to the view model,
 * which saves them.
 */
package app.player

import android.media.AudioManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.round

/**
 * Reads and writes the activity's fields directly and keeps no state of its own.
 */
class PlayerGestureListener(
    private val activity: VlcPlayerActivity,
) :
    GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {

    /**
     * Runs first for every gesture. A touch right of the horizontal center sets REWIND with
     * TrackKind.AUDIO, and anything else sets FORWARD with BRIGHTNESS; on a screen 1080 pixels
     * wide, x = 700 picks rewind. Returning true consumes the down event.
     */
    override fun onDown(e: MotionEvent): Boolean {
        activity.seekDirection =
            if (e.x > activity.screenWidth / 2) {
                activity.trackKind = TrackKind.AUDIO
                SeekDirection.REWIND
            } else {
                activity.trackKind = TrackKind.BRIGHTNESS
                SeekDirection.FORWARD
            }
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {

        // While long-pressing, horizontal drags change the playback speed
        if (activity.isSpeedGesture) {

            // distanceX is positive when dragging left, so dragging left past speedDragStep
            // lowers the rate by 0.1 and dragging right raises it.
            activity.speedDragDistance += distanceX
            val rateStep = when {
                activity.speedDragDistance > activity.speedDragStep ->
                    -0.1f

                activity.speedDragDistance < -activity.speedDragStep ->
                    0.1f

                else -> 0f
            }
            if (rateStep != 0f) {

                // Example: at 1.5, a leftward step gives 1.4. Rounding to one decimal keeps
                // repeated float additions from drifting. The clamp holds the rate between 1.0 and
                // 3.0, so dragging left at 1.0 leaves it at 1.0.
                activity.playbackRate =
                    (activity.playbackRate + rateStep)
                        .let {
                            round(it * 10f) / 10f
                        }
                        .coerceIn(
                            minimumValue = 1.0f,
                            maximumValue = 3.0f
                        )

                activity.mediaPlayer?.setRate(
                    activity.playbackRate
                )

                activity.binding!!.speedText.text =
                    activity.playbackRate.toString()

                // Resetting the accumulated distance means each further step needs another full
                // speedDragStep of drag.
                activity.speedDragDistance = 0f
            }
            return true
        }

        // Brightness reads windowBrightness; the other kind reads volumeFraction, which the volume
        // branch below writes as a 0 to 1 fraction.
        val kind = activity.trackKind
        val currentValue = if (kind == TrackKind.BRIGHTNESS) {
            activity.windowBrightness
        } else {
            activity.volumeFraction
        }
        // Upward drags give a positive distanceY and raise the value. The factor grows with speed:
        // a distanceY of 4 adds 0.0012, 8 adds 0.0048 and 20 adds 0.016, so fast swipes move much
        // further per event.
        val newProgress = currentValue + when {
            distanceY in 0.0f..5.0f ||
                    (distanceY >= -5.0f && distanceY <= 0.0f) ->
                0.0003f * distanceY

            distanceY in 5.0f..10.0f ||
                    (distanceY >= -10.0f && distanceY <= -5.0f) ->
                0.0006f * distanceY

            else ->
                if (distanceY >= 10.0f || distanceY <= -10.0f)
                    0.0008f * distanceY
                else 0.0f
        }

        // Window brightness and volumeFraction are both kept between 0 and 1.
        val finalProgress = newProgress
            .coerceAtLeast(
                minimumValue = 0.0f
            )
            .coerceAtMost(
                maximumValue = 1.0f
            )

        if (kind == TrackKind.BRIGHTNESS) {
            // Replacing the job cancels the previous hide coroutine, so the overlay stays up while
            // scrolling continues and disappears 100 ms after the last event.
            activity.brightnessOverlayJob.cancel()
            activity.brightnessOverlayJob = Job()
            activity.binding!!.brightnessOverlay.visibility =
                View.VISIBLE
            CoroutineScope(Dispatchers.IO + activity.brightnessOverlayJob).launch {
                delay(100)
                withContext(Dispatchers.Main) {
                    activity.binding?.brightnessOverlay?.visibility =
                        View.GONE
                }
            }
            activity.windowBrightness = finalProgress
            val params = activity.window.attributes
            params.screenBrightness = finalProgress
            // Assigning the attributes back makes the window apply the new screenBrightness.
            activity.window.attributes = params
            // The overlay takes a whole percent, so 0.374 becomes 37.
            activity.binding!!
                .brightnessOverlay
                .setBrightness(
                    (100 * finalProgress)
                        .toInt()
                )
            val viewModel = activity.viewModel
            // The save runs in viewModelScope and not in a gesture job, so cancelling the overlay
            // jobs does not stop it.
            viewModel.brightnessLevel.value = finalProgress
            viewModel.viewModelScope.launch {
                viewModel.saveBrightness(finalProgress)
            }

        } else {
            activity.volumeOverlayJob.cancel()
            activity.volumeOverlayJob = Job()
            activity.binding!!.volumeOverlay.visibility =
                View.VISIBLE
            CoroutineScope(Dispatchers.IO + activity.volumeOverlayJob).launch {
                delay(100)
                withContext(Dispatchers.Main) {
                    activity.binding?.volumeOverlay?.visibility =
                        View.GONE
                }
            }
            activity.volumeFraction = finalProgress
            // Example: a maxVolume of 15 and a fraction of 0.5 give 7.5, which truncates to 7.
            // Flags 0 changes the volume without showing the system volume panel.
            val streamValue =
                (activity.maxVolume * finalProgress)
                    .toInt()
            activity.audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                streamValue,
                0
            )
            activity.binding!!
                .volumeOverlay
                .setAudio(
                    (finalProgress * 100)
                        .toInt()
                )
            val viewModel = activity.viewModel
            // Unlike brightness, the view model receives the stream index here and not the
            // fraction.
            viewModel.volumeIndex.value = streamValue
            viewModel.viewModelScope.launch {
                viewModel.saveVolume(streamValue)
            }
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        // isSpeedGesture marks the long press; while set, onScroll changes the rate instead of
        // brightness or volume.
        activity.isSpeedGesture = true
        activity.longPressTime = System.currentTimeMillis()
        // Applies the stored playbackRate at once, so a long press resumes the last speed chosen
        // by dragging.
        activity.mediaPlayer?.setRate(
            activity.playbackRate
        )
        activity.binding!!.speedOverlay.visibility =
            View.VISIBLE
        activity.binding!!.speedText.text =
            activity.playbackRate.toString()
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Tapping toggles the controller; showing it also calls restartHideControlsTimer.
        if (activity.binding!!.controllerView.visibility == View.VISIBLE) {
            activity.binding!!.controllerView.visibility = View.GONE
        } else {
            activity.binding!!.controllerView.visibility = View.VISIBLE
            activity.restartHideControlsTimer()
        }
        return true
    }

    /**
     * Uses the direction chosen in onDown for this touch, and does nothing while mediaPlayer is
     * null.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {

        when (activity.seekDirection) {

            SeekDirection.FORWARD -> {

                if (activity.mediaPlayer != null) {

                    // forwardJob stays active for 800 ms after a tap, so quick taps add up: three
                    // give +30, a later one starts again at 10.
                    activity.forwardSeconds = if (activity.forwardJob.isActive)
                        10 + activity.forwardSeconds
                    else
                        10

                    val seekText = "+${activity.forwardSeconds}"

                    activity.binding!!
                        .forwardLabel
                        .setTime(seekText)

                    // Cancelling the old job stops the coroutines launched by the previous tap,
                    // including its pending delayedForwardSeek and label hide. Both launches below
                    // share the new job.
                    activity.forwardJob.cancel()
                    activity.forwardJob = Job()

                    activity.binding!!
                        .forwardLabel
                        .visibility = View.VISIBLE

                    CoroutineScope(Dispatchers.IO + activity.forwardJob).launch { delayedForwardSeek(activity) }
                    CoroutineScope(Dispatchers.IO + activity.forwardJob).launch {
                        delay(800)
                        // Zeroing the count after 800 ms means a tap after that pause starts again
                        // from +10.
                        activity.forwardSeconds = 0
                        withContext(Dispatchers.Main) {
                            activity.binding?.forwardLabel?.visibility = View.GONE
                        }
                    }
                }
            }

            SeekDirection.REWIND -> {

                if (activity.mediaPlayer != null) {

                    // Same accumulation in the negative: -10, -20, and so on while rewindJob is
                    // active.
                    activity.rewindSeconds =
                        if (activity.rewindJob.isActive)
                            activity.rewindSeconds - 10
                        else
                            -10

                    activity.binding!!
                        .rewindLabel
                        .setTime(
                            activity.rewindSeconds.toString()
                        )

                    // As in the forward branch, the previous tap's delayedRewindSeek and hide
                    // coroutine are cancelled and replaced.
                    activity.rewindJob.cancel()
                    activity.rewindJob = Job()

                    activity.binding!!
                        .rewindLabel
                        .visibility = View.VISIBLE

                    CoroutineScope(Dispatchers.IO + activity.rewindJob).launch { delayedRewindSeek(activity) }
                    CoroutineScope(Dispatchers.IO + activity.rewindJob).launch {
                        delay(800)
                        withContext(Dispatchers.Main) {
                            activity.binding?.rewindLabel?.visibility = View.GONE
                        }
                    }
                }
            }
        }

        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }

}
