package app.itemdetail

import androidx.navigation.NavHostController
import app.items.compose.FetchItemCoroutine
import app.items.compose.ItemLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The job that looks [genre] up by name through [loader]'s view model and opens its list of movies and series. */
class OpenGenreCoroutine(
    val loader: ItemLoader,
    val genre: String,
    val navController: NavHostController,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val found = loader.viewModel.itemsRepository.getGenre(genre) ?: return
        withContext(Dispatchers.Main) { FetchItemCoroutine(navController, found, null).invokeSuspend(Unit) }
    }
}
