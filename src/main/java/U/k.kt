package U

import androidx.compose.animation.core.Animatable

/** A text cursor's blink: [c] is its opacity. */
class k(initialAlpha: Float = 1f) {
    val c = CursorAlpha(initialAlpha)
}

/** The cursor's animated opacity. */
class CursorAlpha(initial: Float) {
    val animatable = Animatable(initial)

    /** The current opacity. */
    fun g(): Float = animatable.value
}
