/*
 * Passes a long press to onLongClick only outside selection mode; in selection mode the press is
 * ignored.
 */
package app.data.jobs

import com.alrolio.jellywave.data.models.items.Item

class ItemLongClickHandler(
    private val onLongClick: (Item) -> Unit,
    private val selectionMode: Boolean
) : (Item) -> Unit {
    override fun invoke(longClickedItem: Item) {
        if (!selectionMode)
            onLongClick(longClickedItem)
    }
}
