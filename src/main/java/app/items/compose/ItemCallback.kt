package app.items.compose

import com.alrolio.jellywave.data.models.items.Item

/**
 * Binds one item to a callback, so every caller fires it for that item.
 */
class ItemCallback(
    val onClick: (Item) -> Unit,
    val item: Item,
    val variant: Int
) : Function1<Item, Unit> {
    // Every variant forwards the captured item, not the argument, to the callback.
    override fun invoke(it: Item) {
        onClick(item)
    }
}
