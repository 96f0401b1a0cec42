package h1

/** The set-composing-region edit command, under its shrunk name. */
typealias u_2 = androidx.compose.ui.text.input.SetComposingRegionCommand
