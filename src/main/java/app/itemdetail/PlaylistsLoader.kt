package app.itemdetail

import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.items.Item
import com.google.android.gms.internal.measurement.g2_2

/** Loads the user's playlists, for the playlist picker of [viewModel]. */
class PlaylistsLoader(private val viewModel: PlaylistViewModel) : suspend () -> List<Item> {
    override suspend fun invoke(): List<Item> =
        viewModel.repository.apiInterface.getPlaylists(buildGeneralHeader(), g2_2.Q("Items"), "Playlist", true).items
}
