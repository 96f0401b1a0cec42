/*
 * A suspending job that expands the given modal sheet; invoke returns only once the suspending
 * expand() call returns.
 */
package b0

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

/** The job that expands a modal sheet. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ExpandSheetJob(val sheet: SheetState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.expand()
    }
}
