/*
 * Hosts the app's navigation: the whole host is inset by the screen's content padding, and route
 * registration is handed to the builder that AppNavGraph returns.
 */
package app.items.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.player2.MusicPlayerViewModel

/** The app's navigation host: the routes that AppNavGraph registers, starting at [startRoute]. */
@Composable
fun AppNavHost(
    navController: NavHostController,
    contentPadding: PaddingValues,
    startRoute: String,
    musicPlayer: MusicPlayerViewModel,
    modifier: Modifier = Modifier
) {
    NavHost(navController, startDestination = startRoute, modifier = modifier.padding(contentPadding)) {
        // The builder AppNavGraph returns is applied to this NavGraphBuilder, so every route
        // registers before the start route is resolved.
        AppNavGraph(navController, musicPlayer).invoke(this)
    }
}
