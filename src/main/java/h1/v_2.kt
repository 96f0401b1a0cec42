package h1

/** The set-composing-text edit command, under its shrunk name. */
typealias v_2 = androidx.compose.ui.text.input.SetComposingTextCommand
