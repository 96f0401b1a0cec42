package app.dispatch

/** A font of a family, under its shrunk name. */
typealias A_2 = androidx.compose.ui.text.font.Font

/** The font's weight, under its shrunk name. */
val androidx.compose.ui.text.font.Font.b: androidx.compose.ui.text.font.FontWeight get() = weight
