package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.home.ui.HomeRowContent
import app.state.ItemsState
import app.widget.compat.NetworkState.Success as NetworkSuccess
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.items.Item

/** Recently played tracks: a titled row; a tap opens the item. */
@Composable
fun RecentlyPlayedSection(state: ItemsState, navController: NavHostController) {
    MusicSection(stringResource(R.string.music_recently_played), state, navController) {}
}

/** Recently added music: a titled row; a tap goes to [onItemClick]. */
@Composable
fun RecentlyAddedSection(state: ItemsState, navController: NavHostController, onItemClick: (Item) -> Unit) {
    MusicSection(stringResource(R.string.music_recently_added), state, navController, onItemClick)
}

/** The user's playlists: a titled row; a tap goes to [onItemClick]. */
@Composable
fun PlaylistsSection(state: ItemsState, navController: NavHostController, onItemClick: (Item) -> Unit) {
    MusicSection(stringResource(R.string.music_playlists), state, navController, onItemClick)
}

/** Artists: a titled row; a tap goes to [onItemClick]. */
@Composable
fun ArtistsSection(state: ItemsState, navController: NavHostController, onItemClick: (Item) -> Unit) {
    MusicSection(stringResource(R.string.music_artists), state, navController, onItemClick)
}

/** A titled row of the section's items once they have loaded. */
@Composable
private fun MusicSection(title: String, state: ItemsState, navController: NavHostController, onItemClick: (Item) -> Unit) {
    if (state !is NetworkSuccess) return
    Column {
        Text(text = title, modifier = Modifier.padding(16.dp, 14.dp, 0.dp, 0.dp))
        LazyRow(
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = HomeRowContent(state, onItemClick, navController, 0),
        )
    }
}
