package y

import androidx.compose.foundation.gestures.Orientation

/** A draggable node: its orientation [A] and whether it reverses the direction ([E]). */
class O_2(var A: Orientation, var E: Boolean)
