/*
 * Builds the Compose content of a playlist picker directly against the Composer. Variant 1 draws a
 * read-only text field showing the selected name, with an exposed menu whose content is a variant
 * 0 instance listing Items. Each entry's click lambda and each callback is cached in the
 * composer's remembered slots. Every click goes through select, which writes the shared
 * selectedItem and expanded states that the text field and icon read back.
 */
package app.itemdetail

import com.alrolio.jellywave.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.alrolio.jellywave.data.models.items.Item
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import g0.Composables

/**
 * Content lambdas of the playlist selection dropdown. [variant] 0 lists [items] as menu entries,
 * 1 is the dropdown box with its text field and menu, any other value lists the first
 * element of each pair in [items].
 */
@OptIn(ExperimentalMaterial3Api::class)
class PlaylistDropdownLambda(
    val items: List<*>,
    val selectedItem: MutableState<*>,
    val expanded: MutableState<*>,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * This secondary constructor reorders its arguments and fixes variant to 1, the dropdown box.
     */
    constructor(selectedItem: MutableState<*>, expanded: MutableState<*>, items: List<*>) : this(items, selectedItem, expanded, 1)

    /**
     * rawChanged is the Compose changed bitmask for this call, and each branch reads it to decide
     * whether it may skip. In variant 1, scope must be an ExposedDropdownMenuBoxScope.
     */
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?) {
        // Identity marker that each K result below is compared against; a match means a new lambda
        // is built and stored with updateRememberedValue.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                // Example: changed = 0x10 gives 0x10 and 0x11 = 16, so the body is skipped only
                // while composer.skipping is true. changed = 0 gives 0, so the entries recompose.
                if ((changed and 0x11) != 16 || !composer.skipping) {

                    for (item in items) {

                        // The entry's text is an ItemLambda built from the item with argument 0,
                        // wrapped by composableLambda.
                        val text = composableLambda(
                            composer,
                            -1503437364,
                            true,
                            ItemLambda(item as Item, 0)
                        )

                        val changedItem = composer.changedInstance(item)

                        var onClick = composer.rememberedValue()
                        // The click lambda is rebuilt when the item instance differs from the last
                        // composition or no lambda was remembered yet. Otherwise the remembered
                        // one is reused.
                        if (changedItem || onClick === empty) {
                            onClick = { select(item) }
                            composer.updateRememberedValue(onClick)
                        }
                        Composables.run(composer) {
                            DropdownMenuItem(
                                text = { text(currentComposer, 0) },
                                onClick = onClick as () -> Unit,
                            )
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val boxScope = scope as ExposedDropdownMenuBoxScope
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                // For changed = 0, bit 8 is clear, so changed(boxScope) is asked; dirty becomes 4 if it
                // returns true, 2 if not.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (if ((changed and 8) == 0) composer.changed(boxScope) else composer.changedInstance(boxScope)) 4 else 2)
                } else {
                    changed
                }
                // Example: changed = 16 with an unchanged scope gives dirty 18, which may skip. A
                // changed scope gives 20, whose masked value 16 forces recomposition.
                if ((dirty and 0x13) != 18 || !composer.skipping) {
                    // The cast assumes selectedItem holds an Item or null.
                    val selected = selectedItem.value as Item?
                    var name: String? = selected?.name
                    // A null selection or a null name falls back to the text from stringIn; the else
                    // branch still opens and closes an empty group on the composer.
                    if (name == null) {
                        name = stringIn(composer, 877444948, R.string.select_playlist)
                    } else {
                        composer.startReplaceGroup(877444142)
                        composer.endReplaceGroup()
                    }
                    // The dropdown's text field takes the default colours of an exposed dropdown text field.
                    val modifier = with(boxScope) { Modifier.menuAnchor() }.fillMaxWidth(1.0f)
                    // The text field is read-only, so its change callback does nothing. It is
                    // created once and reused from the remembered slot on later compositions.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = { _: String -> }
                        composer.updateRememberedValue(onValueChange)
                    }
                    Composables.run(composer) {
                        TextField(
                            value = name!!, onValueChange = onValueChange as (String) -> Unit, modifier = modifier, readOnly = true,
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value as Boolean) },
                            colors = ExposedDropdownMenuDefaults.textFieldColors()
                        )
                    }
                    // The expanded flag is read here and again inside the trailing icon, so the
                    // menu and the icon follow the same state.
                    val isExpanded = expanded.value as Boolean
                    var onDismissRequest = composer.rememberedValue()
                    if (onDismissRequest === empty) {
                        // Dismissing the menu closes it and leaves the selection unchanged. The
                        // lambda is remembered once because it captures only the expanded state.
                        onDismissRequest = { (expanded as MutableState<Any?>).value = false }
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    // The menu content is a variant 0 instance that shares these items,
                    // selectedItem and expanded states, so a click there updates what this text
                    // field shows.
                    val menuContent = composableLambda(composer, -907985142, true, PlaylistDropdownLambda(items, selectedItem, expanded, 0))
                    Composables.run(composer) {
                        with(boxScope) {
                            ExposedDropdownMenu(expanded = isExpanded, onDismissRequest = onDismissRequest as () -> Unit) {
                                menuContent(this, currentComposer, 0)
                            }
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        // Each element must be a Pair whose first value is a String. That label is
                        // shown and, on click, becomes the selection.
                        val label = (iterator.next() as Pair<*, *>).first as String
                        val text: @Composable () -> Unit = { Text(label) }
                        val changedLabel = composer.changed(label)
                        var onClick = composer.rememberedValue()
                        // The label is compared by equality through changed, not by instance as in
                        // variant 0.
                        if (changedLabel || onClick === empty) {
                            onClick = { select(label) }
                            composer.updateRememberedValue(onClick)
                        }
                        Composables.run(composer) {
                            DropdownMenuItem(text = text, onClick = onClick as () -> Unit)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /** An entry's click: [choice] becomes the selection and the menu closes. */
    @Suppress("UNCHECKED_CAST")
    private fun select(choice: Any?) {
        (selectedItem as MutableState<Any?>).value = choice
        (expanded as MutableState<Any?>).value = false
    }
}
