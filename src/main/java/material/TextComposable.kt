/*
 * Exposes Material 3 Text under a fixed JVM name so compiled callers can reach it. Null modifier
 * and style arguments become Compose's own defaults before the call is passed on.
 */
@file:JvmName("TextComposable")

package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Material's Text under a plain JVM name, for the app's compiled lambdas: colour and sizes travel as their packed
 * longs, and the default mask follows this parameter list.
 */
@Composable
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier? = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = LocalTextStyle.current
) {
    // The arguments are positional, so the three nulls fill fontStyle, fontFamily and textAlign in
    // Material's order; reordering the list would shift every later value into the wrong
    // parameter. A null modifier becomes Modifier and a null style becomes LocalTextStyle.current.
    Text(
        text, modifier ?: Modifier, color, fontSize, null, fontWeight, null, letterSpacing, textDecoration, null,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style ?: LocalTextStyle.current
    )
}
