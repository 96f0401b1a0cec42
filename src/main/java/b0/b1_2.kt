@file:OptIn(ExperimentalMaterial3Api::class)

package b0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import g0.Composables

/** Shared values under their shrunk names, and the exposed dropdown box (a with a composer). */
object b1_2 {
    val a: Any = Unit

    /** The exposed dropdown box: expanded, its change callback, the modifier and the box content (a composable lambda). */
    @Suppress("UNUSED_PARAMETER")
    fun a(expanded: Boolean, onExpandedChange: (Any?) -> Any?, modifier: Modifier?, content: Any, composer: Composer,
          changed: Int, defaults: Int) = Composables.run(composer) {
        val block = content as ComposableLambda
        ExposedDropdownMenuBox(expanded, { onExpandedChange(it) }, modifier ?: Modifier) { block(this, currentComposer, 0) }
    }
}
