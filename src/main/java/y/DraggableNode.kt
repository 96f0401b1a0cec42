package y

import androidx.compose.foundation.gestures.Orientation

/** A draggable node: its orientation [A] and whether it reverses the direction ([E]). */
class DraggableNode(var A: Orientation, var E: Boolean)
