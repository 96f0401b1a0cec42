package w

import androidx.compose.animation.core.Animatable

/** A marquee's node: [x] is its animated scroll offset, [direction] 1 or -1 by the layout direction. */
class MarqueeNode(var direction: Float = 1f) {
    val x = MarqueeOffset()

    /** The direction factor of the scroll. */
    fun M0(): Float = direction
}

/** A marquee's animated scroll offset. */
class MarqueeOffset {
    val animatable = Animatable(0f)

    /** The current offset. */
    fun e(): Any = animatable.value
}
