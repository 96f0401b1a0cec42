package y

import androidx.compose.foundation.gestures.Orientation

/** String building under this shrunk name. */
object f_2 {
    /** The text followed by the value. */
    fun b(text: String, value: Any?): String = text + value
}
