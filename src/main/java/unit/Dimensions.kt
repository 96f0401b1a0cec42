package unit

import androidx.compose.ui.unit.Dp

/** Dp comparison and text for values kept as plain floats. */
object Dimensions {
    fun equal(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    fun format(value: Float): String = Dp(value).toString()
}
