package h1

/** The delete-surrounding-text-in-code-points edit command, under its shrunk name. */
typealias f_2 = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
