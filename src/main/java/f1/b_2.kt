package f1

import android.graphics.Typeface
import android.text.style.TypefaceSpan

/** A span that sets the typeface (kind 1). */
@Suppress("UNUSED_PARAMETER")
fun b_2(kind: Int, typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)
