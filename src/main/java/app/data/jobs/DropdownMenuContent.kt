/*
 * Renders four dropdown menu rows inside a ColumnScope, each with its own text and leading icon
 * composables and its own click callback. Each row's click first runs its callback and then sets
 * the shared menuExpanded state to false, so the menu that owns that state closes after any
 * choice.
 */
package app.data.jobs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DropdownMenuContent(
    private val onFirstClick : () -> Unit,
    private val onSecondClick : () -> Unit,
    private val onThirdClick : () -> Unit,
    private val onFourthClick : () -> Unit,
    private val checked : Boolean,
    private val menuExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only the first row reads checked, passing it to both its text and its icon.
        DropdownMenuItem({ TextFirst(checked) }, onClick = {
            onFirstClick()
            menuExpanded.value = false
        }, leadingIcon = { IconFirst(checked) })
        DropdownMenuItem({ TextSecond() }, onClick = {
            onSecondClick()
            menuExpanded.value = false
        }, leadingIcon = { IconSecond() })
        DropdownMenuItem({ TextThird() }, onClick = {
            onThirdClick()
            menuExpanded.value = false
        }, leadingIcon = { IconThird() })
        DropdownMenuItem({ TextFourth() }, onClick = {
            onFourthClick()
            menuExpanded.value = false
        }, leadingIcon = { IconFourth() })
    }
}
