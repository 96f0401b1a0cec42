package c0

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** A slider's state: its value [n] over a range of [rangeSize] across a track [trackWidth] pixels wide. */
class r_2(val rangeSize: Float, var trackWidth: Float) {
    val n: MutableFloatState = mutableFloatStateOf(0f)

    /** A drag of [delta] pixels in value units. */
    fun e(delta: Float): Float = if (trackWidth == 0f) 0f else delta * rangeSize / trackWidth
}
