package h1

/** Keyboard options of a text input session, under their shrunk name. */
typealias j_2 = androidx.compose.ui.text.input.ImeOptions
