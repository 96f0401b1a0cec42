/*
 * Routes a tap on an item: in selection mode it goes to onSelect, otherwise navigateToItem opens
 * the item through navigator. The mode is fixed when the handler is built.
 */
package app.data.jobs

import androidx.navigation.NavController
import app.navigation.navigateToItem
import com.alrolio.jellywave.data.models.items.Item

class ItemClickHandler(
    private val selectionMode: Boolean,
    private val onSelect: (Item) -> Unit,
    private val navigator: NavController
) : (Item) -> Unit {
    override fun invoke(clickedItem: Item) {
        if (selectionMode)
            onSelect(clickedItem)
        else navigateToItem(navigator, clickedItem)
    }
}
