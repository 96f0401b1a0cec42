/*
 * Touch listener whose mode picks the behaviour: 0 drives the player activity's gesture handling,
 * and any other mode times taps for a TapHandler.
 */
package app.player

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.touch.TapHandler
import com.alrolio.jellywave.player.VlcPlayerActivity

class PlayerTouchListener(
    val mode: Int,
    val target: Any?,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> with(target as VlcPlayerActivity) {
                // These resets run before the detector sees the event, so on UP the speed-gesture
                // flag is already false when the event reaches the detector.
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        if (longPressTime > 0L) {
                            longPressTime = 0L
                        }
                        binding!!.controls.visibility = View.GONE
                        isSpeedGesture = false
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        longPressTime = 0L
                    }
                }
                // A move while isSpeedGesture feeds the detector a copy marked CANCEL so it drops its
                // gesture; unconsumed events still reach the activity.
                return if (!gestureDetector.onTouchEvent(event)) {
                    if (
                        event.actionMasked == MotionEvent.ACTION_MOVE &&
                        isSpeedGesture
                    ) {
                        val cancel = MotionEvent.obtain(event)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        gestureDetector.onTouchEvent(cancel)
                        // Returns the obtained copy to the pool; only the original event goes on
                        // to onTouchEvent.
                        cancel.recycle()
                    }
                    onTouchEvent(event)
                } else {
                    true
                }
            }

            else -> with(target as TapHandler) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val elapsed = SystemClock.uptimeMillis() - lastTapTime
                    // Example: an UP 200 ms after the last one leaves isDoubleTap true for
                    // onTapUp, while a gap of 400 ms or a negative gap clears it first.
                    if (elapsed < 0 || elapsed > 300L) {
                        isDoubleTap = false
                    }
                    onTapUp()
                    // Set after onTapUp, so the next UP within 300 ms sees a double tap;
                    // lastTapTime is the reference point for that check.
                    isDoubleTap = true
                    lastTapTime = SystemClock.uptimeMillis()
                }
                // Always false, so the event is left unconsumed for the view.
                return false
            }
        }
    }
}
