package app.animation

import androidx.compose.runtime.State

/** An animation whose [progress] state holds a float. */
class AnimatedFloat(val progress: State<Any?>)
