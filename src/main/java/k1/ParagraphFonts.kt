package k1

import androidx.compose.ui.text.font.FontFamily

/** A paragraph's measuring side: e resolves its fonts, j holds the typefaces it resolved last. */
class ParagraphFonts(val e: FontFamily.Resolver) {
    var j: Any? = null
}
