package app.animation

import androidx.compose.runtime.State

/** An animated value read through [state]. */
class AnimatedValue(val state: State<Any?>) {
    /** The current value. */
    fun current(): Any? = state.value
}
