package c0

import androidx.compose.runtime.MutableFloatState

/** Slider helpers under their shrunk names. */
object p_2 {
    /** Moves [value] by [delta]. */
    fun a(value: MutableFloatState, delta: Float) {
        value.floatValue += delta
    }
}
