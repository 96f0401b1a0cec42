/*
 * Opens the server address sheet, creating the remembered form state and filling it once from the
 * saved settings.
 */
package proxy

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel

@ExperimentalMaterial3Api
@Composable
fun showSettingsSheet(
    sheetState: SheetState,
    initialText: String,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
    viewModel: ItemsListBuilderState = viewModel<ItemsListBuilderState>(),
) {
    val scope = rememberCoroutineScope()
    // These defaults show until the parse below finishes and overwrites them.
    val scheme = remember { mutableStateOf("http") }
    val host = remember { mutableStateOf("") }
    val port = remember { mutableStateOf("8096") }
    val hostError = remember { mutableStateOf<String?>(null) }
    val portError = remember { mutableStateOf<String?>(null) }
    val expanded = remember { mutableStateOf(false) }
    // Recreated on each recomposition, but it only wraps the remembered states, so nothing is
    // lost.
    val parseContinuation = ParseUrlContinuation(viewModel, initialText, scheme, host, port)
    // Keyed on Unit, so the saved address is parsed once per entry into composition and not after
    // every edit.
    LaunchedEffect(Unit) { parseContinuation.parse() }
    val content = ProxySheetContent(scope, viewModel, sheetState, onSubmit, expanded, scheme, port, portError, host, hostError)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        content = { with(content) { Content() } }
    )
}
