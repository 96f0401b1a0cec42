package h1

/** The set-selection edit command, under its shrunk name. */
typealias w_2 = androidx.compose.ui.text.input.SetSelectionCommand
