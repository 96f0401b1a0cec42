package app.ui.actions

import androidx.compose.runtime.MutableState
import com.alrolio.jellywave.data.models.items.Item

/** Puts the item it is called with into [state], the item whose options the screen shows. */
class SelectStateAction(private val state: MutableState<*>, private val kind: Int) : (Item) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Item) {
        (state as MutableState<Any?>).value = item
    }
}
