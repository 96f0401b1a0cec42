/*
 * Click callback for an Item: kind 8 opens the item's collection with its collection type alias
 * and title and no sort, while any other kind opens the item's detail screen.
 */
package app.items.compose

import androidx.navigation.NavController
import com.alrolio.jellywave.data.models.items.Item

internal class ItemClickHandler(private val host: NavController, private val item: Item, private val kind: Int) : (Item) -> Unit {
    override fun invoke(p1: Item) {
        when (kind) {
            8 -> host.navigateToCollection(
                item.id, sortBy = null, sortOrder = null,
                collectionType = item.collectionType?.alias,
                collectionName = item.collectionType?.title)
            else -> host.navigateToItem(item)
        }
    }
}
