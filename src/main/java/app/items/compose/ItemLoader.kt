package app.items.compose

import androidx.navigation.NavHostController as C_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.itemdetail.ItemRepository

class ItemLoader(
    val repository: ItemRepository,
    val itemId: String,
    val navController: C_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null item skips navigation, and only the navigation step moves to Dispatchers.Main.
        repository.api.getItem(itemId)?.let { item ->
            withContext(Dispatchers.Main, ShowItemAction(navController, item))
        }
    }
}
