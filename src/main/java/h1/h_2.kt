package h1

/** The finish-composing-text edit command, under its shrunk name. */
typealias h_2 = androidx.compose.ui.text.input.FinishComposingTextCommand
