package g1

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

/** Makes the platform's typefaces for a weight and style (0 normal, 1 italic). */
class PlatformTypefaces {
    /** The typeface of the named platform [family]. */
    fun f(family: GenericFontFamily, weight: FontWeight, style: Int): Typeface =
        Typeface.create(Typeface.create(family.name, Typeface.NORMAL), weight.weight, style == 1)

    /** The platform's default typeface. */
    fun g(style: Int, weight: FontWeight): Typeface = Typeface.create(Typeface.DEFAULT, weight.weight, style == 1)
}
