package app.items.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginScreen
import app.servers.ServersScreen

/**
 * The content of one registered route, by the index that AppNavGraph gives it: 0 search, 1 profile,
 * 2 downloads, 3 item details, 4 login, 5 item lists, 6 server finder, 7 full-screen image, 8 edit images,
 * 9 remote image search, 10 home.
 */
fun PlayerViewModelAction(
    navController: NavHostController,
    index: Int
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    when (index) {
        4 -> LoginScreen(navController)
        6 -> ServersScreen(navController)
    }
}
