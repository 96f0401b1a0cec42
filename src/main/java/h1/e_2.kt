package h1

/** The delete-surrounding-text edit command, under its shrunk name. */
typealias e_2 = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
