/*
 * Holds the add icon as a prebuilt composable, typed as a function of composer and changed flags.
 */
package i7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Fixed composable pieces: d the add icon. */
object i_2 {
    private val add: @Composable () -> Unit = { Icon(Icons.Filled.Add, null) }

    /**
     * The cast relies on a composable lambda being such a two-argument function at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val d: Function2<Composer, Int, Any?> = add as Any as Function2<Composer, Int, Any?>
}
