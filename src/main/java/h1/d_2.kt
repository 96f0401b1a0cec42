package h1

/** The delete-all edit command, under its shrunk name. */
typealias d_2 = androidx.compose.ui.text.input.DeleteAllCommand
