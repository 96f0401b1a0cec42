/*
 * Supplies the Retry label as a row-scoped composable lambda, also exposed under its compiled
 * type.
 */
package o7

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The playback message's button content. */
object c_2 {
    private val retry: @Composable RowScope.() -> Unit = { Text("Retry") }

    /**
     * Casting through Any gives callers the compiled (receiver, composer, changed) shape.
     */
    @Suppress("UNCHECKED_CAST")
    val h: Function3<RowScope, Composer, Int, Unit> = retry as Any as Function3<RowScope, Composer, Int, Unit>
}
