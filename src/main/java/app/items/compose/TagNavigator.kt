/*
 * When launched as a coroutine block, switches to Dispatchers.Main and runs ShowTagAction with
 * navController and tag, suspending until it finishes.
 */
package app.items.compose

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TagNavigator(
    val navController: NavHostController,
    val tag: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, ShowTagAction(navController, tag))
    }
}
