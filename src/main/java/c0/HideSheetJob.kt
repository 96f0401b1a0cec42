/*
 * A suspending job that hides the given sheet; invoke returns only once the suspending hide() call
 * returns, so later steps can follow it.
 */
package c0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** The job that hides a sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class HideSheetJob(val sheet: SheetState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.hide()
    }
}
