package animationspec

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** Animation specs; defaults is the mask of left-out arguments. */
object AnimationSpecs {
    /** A tween of durationMillis without delay; a null easing is the standard one. */
    fun <T> timed(durationMillis: Int, defaults: Int, easing: Easing?): TweenSpec<T> =
        tween(durationMillis, easing = easing ?: FastOutSlowInEasing)
}
