package app.items.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.player2.MusicPlayerScreen
import app.player2.MusicPlayerViewModel

/** The content of the "music_player" route: the full music player over [musicPlayer]. */
fun musicPlayerRouteContent(
    navController: NavHostController,
    musicPlayer: MusicPlayerViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    MusicPlayerScreen(navController, musicPlayer)
}
