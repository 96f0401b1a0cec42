package S3

import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** Typeface helpers under their shrunk names. */
object F_2 {
    /**
     * [typeface] made bold or italic where [font] lacks what the request asks and [synthesis] allows it
     * (bit 1 weight, bit 2 style).
     */
    fun V(synthesis: Int, typeface: Any?, font: Font, weight: FontWeight, style: Int): Any? {
        if (typeface !is Typeface) return typeface
        val bold = synthesis and 1 != 0 && font.weight < FontWeight.W600 && weight >= FontWeight.W600
        val italic = synthesis and 2 != 0 && style == 1 && font.style != FontStyle.Italic
        if (!bold && !italic) return typeface
        val platformStyle = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            else -> Typeface.ITALIC
        }
        return Typeface.create(typeface, platformStyle)
    }
}
