package c1

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** The font family. */
val SpanStyle.f: FontFamily? get() = fontFamily

/** The font weight. */
val SpanStyle.c: FontWeight? get() = fontWeight

/** The font style. */
val SpanStyle.d: FontStyle? get() = fontStyle

/** The font synthesis. */
val SpanStyle.e: FontSynthesis? get() = fontSynthesis

/** The style's value: 0 normal, 1 italic. */
val FontStyle.a: Int get() = value

/** The synthesis value: 0 none, 1 weight, 2 style, 65535 all. */
val FontSynthesis.a: Int
    get() = when (this) {
        FontSynthesis.None -> 0
        FontSynthesis.Weight -> 1
        FontSynthesis.Style -> 2
        else -> 65535
    }
