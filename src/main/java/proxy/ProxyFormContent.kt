/*
 * Builds the bottom sheet form for editing the server address: a scheme dropdown and host field on
 * one row, then a port field, a live URL preview and a Save button. ProxySheetContent forces
 * left-to-right layout and passes the same state holders on to ProxyFormContent, which draws the
 * column. All field values and error messages live in MutableState objects supplied by the caller,
 * so these wrapper classes keep no state of their own. Errors are set only when Save is pressed,
 * and each one is cleared as soon as its field is edited. A valid submission hands the built URL
 * to SaveSettingsContinuation.
 */
package proxy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ProxySheetContent(
    private val scope: CoroutineScope,
    private val viewModel: ItemsListBuilderState,
    private val sheetState: SheetState,
    private val onSubmit: (String) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val scheme: MutableState<String>,
    private val port: MutableState<String>,
    private val portError: MutableState<String?>,
    private val host: MutableState<String>,
    private val hostError: MutableState<String?>,
) {

    @Composable
    fun ColumnScope.Content() {
        // Forces left-to-right layout so scheme, host and port read in URL order even under a
        // right-to-left locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            ProxyFormContent(
                scope = scope,
                viewModel = viewModel,
                sheetState = sheetState,
                onSubmit = onSubmit,
                expanded = expanded,
                scheme = scheme,
                port = port,
                portError = portError,
                host = host,
                hostError = hostError
            ).FormColumn()
        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
private class ProxyFormContent(
    private val scope: CoroutineScope,
    private val viewModel: ItemsListBuilderState,
    private val sheetState: SheetState,
    private val onSubmit: (String) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val scheme: MutableState<String>,
    private val port: MutableState<String>,
    private val portError: MutableState<String?>,
    private val host: MutableState<String>,
    private val hostError: MutableState<String?>,
) {

    @Composable
    fun FormColumn() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The scheme box is fixed at 120dp, and the host field takes the remaining width
            // through its weight.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = { isExpanding ->
                        expanded.value = isExpanding
                    },
                    modifier = Modifier.width(120.dp)
                ) {
                    // showBox is a member extension on the box scope, so apply puts this
                    // SchemeDropdown in scope as one receiver while the box supplies the other.
                    SchemeDropdown(
                        scheme = scheme,
                        expanded = expanded,
                        port = port,
                        portError = portError
                    ).apply {
                        showBox()
                    }
                }
                // Copied to a local because a MutableState value cannot be smart-cast, which lets
                // the supporting text lambda use it as non-null.
                val hostErrorText = hostError.value
                // Typing clears the host error, so the message stays hidden until the next Save.
                TextField(
                    value = host.value,
                    onValueChange = { value ->
                        host.value = value
                        hostError.value = null
                    },
                    modifier = Modifier.weight(1f),
                    label = { Text("Host") },
                    placeholder = { Text("localhost") },
                    supportingText = if (hostErrorText != null) {
                        { Text(hostErrorText) }
                    } else {
                        // Passing null rather than an empty lambda leaves out the supporting text
                        // slot when there is no error.
                        null
                    },
                    isError = hostErrorText != null,
                    singleLine = true
                )
            }
            val portErrorText = portError.value
            // The number keyboard does not stop other characters from being entered, so
            // validatePort on Save is what rejects them.
            TextField(
                value = port.value,
                onValueChange = { value ->
                    port.value = value
                    portError.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Port") },
                placeholder = { Text("8096") },
                supportingText = if (portErrorText != null) {
                    { Text(portErrorText) }
                } else {
                    null
                },
                isError = portErrorText != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            // Preview of the resulting URL while the inputs are valid
            if (host.value.isNotBlank() && portError.value == null && hostError.value == null) {
                Text(
                    text = buildUrl(scheme.value, host.value, port.value),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Both errors are recomputed before either is checked, so pressing Save with two bad
            // fields shows both messages at once.
            Button(
                onClick = {
                    hostError.value = if (host.value.isBlank()) "Host cannot be empty" else null
                    portError.value = validatePort(port.value.trim())
                    if (hostError.value == null && portError.value == null) {
                        val url = buildUrl(scheme.value, host.value, port.value)
                        // Saving runs in the composition's coroutine scope because it suspends
                        // while the sheet hides.
                        scope.launch {
                            SaveSettingsContinuation(viewModel, url, sheetState, onSubmit).save()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Save")
            }
        }
    }
}
