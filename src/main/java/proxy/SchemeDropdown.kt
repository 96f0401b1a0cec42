/*
 * Draws the read-only scheme field and its dropdown inside an exposed dropdown box, with the menu
 * built from schemes in list order. Choosing an option updates the shared scheme, port, error and
 * open states directly.
 */
package proxy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class SchemeDropdown(
    private val scheme: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val port: MutableState<String>,
    private val portError: MutableState<String?>,
) {

    @Composable
    fun ColumnScope.showMenu() {
        schemes.forEach { option ->
            DropdownMenuItem(
                text = { Text(option) },
                onClick = {
                    scheme.value = option
                    port.value = defaultPorts[option] ?: port.value
                    portError.value = null
                    expanded.value = false
                }
            )
        }
    }

    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    fun ExposedDropdownMenuBoxScope.showBox() {
        TextField(
            value = scheme.value,
            onValueChange = {},
            modifier = Modifier.menuAnchor(),
            readOnly = true,
            label = { Text("Scheme") },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
            }
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            }
        ) {
            showMenu()
        }
    }

}
