package h1

/** An edit command of a text input session, under its shrunk name. */
typealias g_2 = androidx.compose.ui.text.input.EditCommand
