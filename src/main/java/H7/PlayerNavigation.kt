package H7

import androidx.navigation.NavController

/** Opens the full music player. */
fun navigateToPlayer(navController: NavController) {
    navController.navigate("music_player")
}
