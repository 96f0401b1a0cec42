package g1

/** The family's fonts, under their shrunk name. */
val androidx.compose.ui.text.font.FontListFontFamily.c: List<androidx.compose.ui.text.font.Font> get() = fonts
