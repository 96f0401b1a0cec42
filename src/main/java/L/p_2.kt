package L

import androidx.compose.ui.text.input.ImeAction

/** The callback a text input session hands keyboard actions to, under its shrunk name. */
typealias p_2 = (ImeAction) -> Unit
