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
                item.Id?.let {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        LoadAndFlagTrueCoroutine(viewModel, it)
                    }
                }
            }

            else -> {
                item.Id?.let {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        LoadAndFlagFalseCoroutine(viewModel, it)
                    }
                }
            }
        }
    }
}
