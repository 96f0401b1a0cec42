package app.itemdetail

import androidx.lifecycle.viewModelScope
import com.alrolio.jellywave.data.models.items.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemActionHandler(private val viewModel: ItemDetailViewModel, private val kind: Int) : (Item) -> Unit {
    /**
     * Items with a null Id are ignored. kind 0 marks the item played and any other value
     * marks it unplayed. Both run on the IO dispatcher in viewModelScope, so they are
     * cancelled when the view model is cleared.
     */
    override fun invoke(item: Item) {
        when (kind) {
            0 -> {
                item.id.let {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        markPlayed(viewModel, it)
                    }
                }
            }

            else -> {
                item.id.let {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        markUnplayed(viewModel, it)
                    }
                }
            }
        }
    }
}
