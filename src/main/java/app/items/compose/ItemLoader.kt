/*
 * Fetches an item by itemId through the view model's api. Only when the result is non-null does it
 * switch to Dispatchers.Main and run ShowItemAction with navController and that item, and a null
 * result does nothing.
 */
package app.items.compose

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.itemdetail.ItemDetailViewModel

class ItemLoader(
    val viewModel: ItemDetailViewModel,
    val itemId: String,
    val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.api.getItem(itemId)?.let { item ->
            withContext(Dispatchers.Main, ShowItemAction(navController, item))
        }
    }
}
