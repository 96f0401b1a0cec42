package I3

import androidx.compose.ui.text.input.EditCommand

/** The callback a text input session hands its edit commands to, under its shrunk name. */
typealias l = (List<EditCommand>) -> Unit
