package g1

/** A font family given as a list of fonts, under its shrunk name. */
typealias m_2 = androidx.compose.ui.text.font.FontListFontFamily

/** The family's fonts, under their shrunk name. */
val androidx.compose.ui.text.font.FontListFontFamily.c: List<androidx.compose.ui.text.font.Font> get() = fonts
