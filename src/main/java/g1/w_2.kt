package g1

/** A platform font family by name (serif, monospace, ...), under its shrunk name. */
typealias w_2 = androidx.compose.ui.text.font.GenericFontFamily
