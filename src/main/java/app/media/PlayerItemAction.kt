package app.media

import androidx.navigation.NavController
import app.player2.MusicPlayerViewModel
import com.alrolio.jellywave.data.models.items.Item

/** Plays an album's tracks from the first one and opens the music player. */
class PlayerItemAction(private val viewModel: MusicPlayerViewModel, private val navigator: NavController) : (List<Item>) -> Unit {
    override fun invoke(tracks: List<Item>) {
        viewModel.playTracks(0, tracks)
        navigator.navigate("music_player")
    }
}
