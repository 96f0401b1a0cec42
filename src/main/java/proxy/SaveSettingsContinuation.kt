/*
 * Persists the URL built by the form without waiting for the write, then hides the sheet and
 * reports the same URL to the caller.
 */
package proxy

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SaveSettingsContinuation(
    private val viewModel: ItemsListBuilderState,
    private val initialText: String,
    private val sheetState: SheetState,
    private val onSubmit: (String) -> Unit,
) {

    suspend fun save() {
        // Runs on viewModelScope, so the write is not cancelled when the sheet leaves composition.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.saveSettings(initialText)
        }
        sheetState.hide()
        onSubmit.invoke(initialText)
    }

}
