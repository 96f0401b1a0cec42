package app.dispatch

import androidx.compose.ui.text.font.FontWeight

/** A request for a typeface: family [a], weight [b], style [c] (0 normal, 1 italic) and synthesis flags [d]. */
data class D_2(val a: Any?, val b: FontWeight, val c: Int, val d: Int)
