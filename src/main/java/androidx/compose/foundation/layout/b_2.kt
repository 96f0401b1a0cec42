package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The Box scope (a). */
object b_2 {
    val a: BoxScope = BoxScopes.instance()
}

/** The modifier aligned in the box. */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
