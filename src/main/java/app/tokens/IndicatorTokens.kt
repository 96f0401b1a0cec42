package app.tokens

import androidx.compose.ui.unit.dp

/** Sizes of a radio button: [size] is its icon. */
object IndicatorTokens {
    val size = 20.dp
}
