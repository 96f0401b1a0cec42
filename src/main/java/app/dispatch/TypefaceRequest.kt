package app.dispatch

import androidx.compose.ui.text.font.FontWeight

/** A request for a typeface: family, weight, style (0 normal, 1 italic) and synthesis flags. */
data class TypefaceRequest(val fontFamily: Any?, val fontWeight: FontWeight, val fontStyle: Int, val fontSynthesis: Int)
