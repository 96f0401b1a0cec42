@file:JvmName("DetailTexts")

package app.itemdetail

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import g0.Composables

/**
 * Text for the Java content lambdas of this package, with the arguments of Text's compiled form. Bits of [mask] mark
 * the arguments left to Text's defaults, by their place in Text's own parameter list (modifier 1, font weight 6,
 * overflow 12, soft wrap 13, max lines 14, min lines 15, style 17); [overflow] is TextOverflow's number (1 clip,
 * 2 ellipsis, 3 visible).
 */
@Suppress("UNUSED_PARAMETER")
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
) = Composables.run(composer) {
    Text(
        text = text,
        modifier = if (modifier == null || mask and (1 shl 1) != 0) Modifier else modifier,
        fontWeight = if (mask and (1 shl 6) != 0) null else fontWeight,
        overflow = when (if (mask and (1 shl 12) != 0) 1 else overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        },
        softWrap = mask and (1 shl 13) != 0 || softWrap,
        maxLines = if (mask and (1 shl 14) != 0) Int.MAX_VALUE else maxLines,
        minLines = if (mask and (1 shl 15) != 0) 1 else minLines,
        style = if (style == null || mask and (1 shl 17) != 0) LocalTextStyle.current else style,
    )
}
