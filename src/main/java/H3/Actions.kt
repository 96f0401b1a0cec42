package H3

import H7.navigateToPlayer
import androidx.navigation.NavController
import com.alrolio.jellywave.MainActivity

/** The mini player's click (kind 7): opens the full music player. */
class j_2(val kind: Int, val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        navigateToPlayer(activity.navController)
    }
}

/** The top bar's actions by code: 11 search, 12 downloads, 13 the profile. */
class TopBarAction(val navController: NavController, val code: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            when (code) {
                11 -> "search"
                12 -> "download_manager"
                else -> "profile"
            }
        )
    }
}
