package app.items.compose

import androidx.navigation.NavHostController
import com.alrolio.jellywave.data.models.items.Item
import kotlinx.coroutines.CoroutineScope

/** Opens the items list of the tag [tag] (on the main thread, where TagNavigator runs it). */
class ShowTagAction(private val navController: NavHostController, private val tag: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.navigate("items/null/null/$tag/null/null/$tag")
    }
}

/** Opens the details of [item] (on the main thread, where ItemLoader runs it). */
class ShowItemAction(private val navController: NavHostController, private val item: Item) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.navigateToItem(item)
    }
}
