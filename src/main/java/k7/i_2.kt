package k7

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import H7.navigateToPlayer
import app.download.ui2.DownloadPlayerCard
import app.player2.MusicPlayerViewModel
import com.alrolio.jellywave.data.models.DownloadEntity

/**
 * An audio download row of [downloads]: its card, where a completed track plays the [completed] ones from that
 * track on and opens the player.
 */
@Suppress("UNCHECKED_CAST")
fun i_2(
    downloads: ArrayList<*>,
    completed: ArrayList<DownloadEntity>,
    viewModel: MusicPlayerViewModel,
    navController: NavHostController
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    DownloadPlayerCard(downloads[index] as DownloadEntity, completed) { download, playlist ->
        viewModel.playOfflineTracks(playlist.indexOf(download).coerceAtLeast(0), playlist)
        navigateToPlayer(navController)
    }
}
