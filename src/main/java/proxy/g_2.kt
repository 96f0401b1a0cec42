package proxy

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import g0.Composables

/** The server address sheet in the form that passes a composer. */
object g_2 {
    /** [showSettingsSheet] of the sheet state, the current address, the dismiss and submit callbacks and the view model. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER")
    fun a(
        sheetState: SheetState, initialText: String, onDismiss: () -> Any?, onSubmit: (Any?) -> Any?, viewModel: ItemsListBuilderState,
        composer: Composer, changed: Int
    ) = Composables.run(composer) {
        showSettingsSheet(sheetState, initialText, { onDismiss() }, { onSubmit(it) }, viewModel)
    }
}
