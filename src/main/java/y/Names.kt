package y

import androidx.compose.foundation.gestures.Orientation

/** A layout's axis, Vertical or Horizontal. */
typealias k0_2 = Orientation

/** String building under this shrunk name. */
object f_2 {
    /** The text followed by the value. */
    fun b(text: String, value: Any?): String = text + value
}
