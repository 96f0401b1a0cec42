package app.itemdetail

import androidx.lifecycle.viewModelScope
import com.alrolio.jellywave.data.models.items.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemActionHandler(private val viewModel: ItemDetailViewModel, private val whichOne: Int) : (Item) -> Unit {
    /**
     * Items with a null Id are ignored. whichOne 0 runs the flag-true loader and any other value
     * runs the flag-false one. Both run on the IO dispatcher in viewModelScope, so they are
     * cancelled when the view model is cleared.
     */
    override fun invoke(item: Item) {
        when (whichOne) {
            0 -> {
                item.id.let {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        loadAndFlagTrue(viewModel, it)
                    }
                }
            }

            else -> {
                item.id.let {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        loadAndFlagFalse(viewModel, it)
                    }
                }
            }
        }
    }
}
