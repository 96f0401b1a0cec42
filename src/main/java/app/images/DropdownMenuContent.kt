/*
 * Shows one dropdown menu item per string in items, passing each string to DropdownItemText and
 * DropdownItemClick along with fixed arguments that depend on the variant. Each click handler is
 * remembered, keyed on onSelect and that string, so it is rebuilt only when one of them changes.
 */
package app.images

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun DropdownMenuContent(
    variant: Int,
    items: List<String>,
    onSelect: (String) -> Unit,
    expanded: MutableState<Boolean>
) {
    // Variant 0 passes 5 and 1 as the fixed arguments, and every other variant passes 4 and 0.
    when (variant) {
        0 -> {
            for (lang in items) {
                DropdownMenuItem(
                    text = { DropdownItemText(lang, 5) },
                    onClick = remember(onSelect, lang) { DropdownItemClick(onSelect, lang, expanded, 1) }
                )
            }
        }

        else -> {
            for (source in items) {
                DropdownMenuItem(
                    text = { DropdownItemText(source, 4) },
                    onClick = remember(onSelect, source) { DropdownItemClick(onSelect, source, expanded, 0) }
                )
            }
        }
    }
}
