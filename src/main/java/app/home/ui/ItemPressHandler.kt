/*
 * Marks a pressed item played (kind 0) or unplayed (any other kind) on the IO dispatcher, in the
 * view model's scope. Items with a null id are ignored.
 */
package app.home.ui

import androidx.lifecycle.viewModelScope
import com.alrolio.jellywave.data.models.items.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kinds other than 0 all take the unplayed branch.
 */
class ItemPressHandler(val viewModel: HomeViewModel, val kind: Int) : (Item) -> Unit {
    override fun invoke(pressedItem: Item) {
        when (kind) {
            0 -> pressedItem.id?.let { itemId -> viewModel.viewModelScope.launch(Dispatchers.IO) { markPlayedAndRefresh(viewModel, itemId) } }
            else -> pressedItem.id?.let { viewModel.viewModelScope.launch(Dispatchers.IO) { markUnplayedAndRefresh(viewModel, it) } }
        }
    }
}
