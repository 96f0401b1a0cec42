package g1

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** Resolves font families to typefaces. */
typealias k = FontFamily.Resolver

/** The state holding the typeface of the family at the weight, style (0 normal, 1 italic) and synthesis (0, 1, 2 or 65535). */
fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): Any =
    resolve(
        family, weight, FontStyle(style),
        when (synthesis) {
            0 -> FontSynthesis.None
            1 -> FontSynthesis.Weight
            2 -> FontSynthesis.Style
            else -> FontSynthesis.All
        }
    )

/** Font weights under their shrunk names. */
object u_2 {
    val h: FontWeight = FontWeight.Normal
    val i: FontWeight = FontWeight.Medium
    val k: FontWeight = FontWeight.Bold
}
