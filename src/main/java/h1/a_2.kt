package h1

/** The commit-text edit command, under its shrunk name. */
typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand
