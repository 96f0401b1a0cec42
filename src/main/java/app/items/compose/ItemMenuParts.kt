package app.items.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The external-link icon: the open-in-new arrow when [open] is set, the plain link otherwise. */
@Composable
fun ExternalLinkIcon(open: Boolean) {
    Icon(if (open) Icons.AutoMirrored.Filled.OpenInNew else Icons.Filled.Link, contentDescription = null)
}

/** The content of the options button: the vertical three dots. */
val ItemOptionsIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.MoreVert, contentDescription = null)
}

/**
 * The menu of [menuOptions] while [expanded]: each entry shows its title and icon (ModelLambda kinds 0 and 1) and
 * hands itself to [onSelect] when chosen.
 */
@Composable
fun ModalMenu(menuOptions: Array<ItemModel>, expanded: Boolean, onSelect: (ItemModel) -> Unit) {
    DropdownMenu(expanded = expanded, onDismissRequest = {}) {
        menuOptions.forEach { option ->
            DropdownMenuItem(
                text = { ModelLambda(option, 0).invoke(currentComposer, 0) },
                onClick = { onSelect(option) },
                leadingIcon = { ModelLambda(option, 1).invoke(currentComposer, 0) }
            )
        }
    }
}
