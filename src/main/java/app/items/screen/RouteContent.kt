/*
 * Maps a route index to the screen composable it shows, reading that route's string arguments from
 * the back-stack entry's bundle. AppNavGraph pairs each index with a route, and this function
 * turns each index into a lambda that Navigation Compose runs as that destination's content.
 */
package app.items.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.data.jobs.ItemsRoute
import app.home.ui.HomeRoute
import app.images.EditImagesScreen
import app.images.ImageFullScreen
import app.images.RemoteImageSearchScreen
import app.download.ui2.DownloadsScreen
import app.itemdetail.ItemDetailsScreen
import app.login.LoginScreen
import app.search.SearchScreen
import app.profile.ProfileScreen
import app.servers.ServersScreen
import com.alrolio.jellywave.MainActivity

/**
 * The content of one registered route, by the index that AppNavGraph gives it: 0 search, 1 profile,
 * 2 downloads, 3 item details, 4 login, 5 item lists, 6 server finder, 7 full-screen image, 8 edit images,
 * 9 remote image search, 10 home.
 */
fun routeContent(
    navController: NavHostController,
    index: Int
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val args = entry.arguments
    when (index) {
        0 -> SearchScreen(navController)
        1 -> ProfileScreen(navController)
        // The composition's context must be a MainActivity; otherwise this cast throws
        // ClassCastException.
        2 -> DownloadsScreen(navController, playerViewModel = (LocalContext.current as MainActivity).viewModel)
        3 -> ItemDetailsScreen(navController, entry)
        4 -> LoginScreen(navController)
        // Each of the six arguments may be null, either because the bundle is missing or because
        // the key is absent; ItemsRoute gets the nulls unchanged.
        5 -> ItemsRoute(
            navController, args?.getString("parentId"), args?.getString("genreId"), args?.getString("tags"),
            args?.getString("studio"), args?.getString("type"), args?.getString("title")
        )
        6 -> ServersScreen(navController)
        7 -> ImageFullScreen(navController, args?.getString("itemId"), args?.getString("type"), args?.getString("imageUrl"))
        // These routes require itemId and type: a missing one throws NullPointerException. Once
        // the first !! passes, args is known to be non-null, so the second read needs no safe
        // call.
        8 -> EditImagesScreen(navController, args?.getString("itemId")!!, args.getString("type")!!)
        9 -> RemoteImageSearchScreen(navController, args?.getString("itemId")!!, args.getString("type")!!)
        10 -> HomeRoute(navController)
    }
}
