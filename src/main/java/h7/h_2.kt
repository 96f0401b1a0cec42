package h7

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import H7.navigateToPlayer
import app.download.ui2.PlayAllButton
import app.player2.MusicPlayerViewModel
import com.alrolio.jellywave.data.models.DownloadEntity

/** The "Play all" card over the audio downloads: plays the [completed] ones from the first and opens the player. */
fun h_2(
    completed: ArrayList<DownloadEntity>,
    viewModel: MusicPlayerViewModel,
    navController: NavHostController,
    kind: Int
): @Composable LazyItemScope.() -> Unit = {
    PlayAllButton(completed.size) {
        viewModel.playOfflineTracks(0, completed)
        navigateToPlayer(navController)
    }
}
