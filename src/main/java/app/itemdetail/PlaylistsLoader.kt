/*
 * Fetches playlists from the server's Items endpoint with the general header, passing Playlist and
 * true, and returns the response's items list as is; an exception reaches the caller.
 */
package app.itemdetail

import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.items.Item
import com.google.android.gms.internal.measurement.RequestHelpers

/** Loads the user's playlists, for the playlist picker of [viewModel]. */
class PlaylistsLoader(private val viewModel: PlaylistViewModel) : suspend () -> List<Item> {
    override suspend fun invoke(): List<Item> =
        viewModel.repository.apiInterface.getPlaylists(buildGeneralHeader(), RequestHelpers.serverUrl("Items"), "Playlist", true).items
}
