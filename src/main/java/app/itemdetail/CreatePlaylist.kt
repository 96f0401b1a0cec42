/*
 * Creates a playlist for the current session's user by sending a CreatePlaylistReq with the
 * general auth header to the URL built from "Playlists". It then launches a PlaylistsLoader
 * request against the playlists state. The view model's loading, creating and error states track
 * the attempt the same way addItemsToPlaylist does.
 */
package app.itemdetail

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.items.CreatePlaylistReq

suspend fun PlaylistViewModel.createPlaylist(isPublic: Boolean, playlistName: String) {
    isLoading.value = true
    errorMessage.value = null
    isCreating.value = false

    try {
        val userId = App.sessionId
        val req = CreatePlaylistReq(
            isPublic,
            playlistName,
            userId,
        )
        val url = RequestHelpers.serverUrl("Playlists")
        val authHeader = buildGeneralHeader()
        repository.apiInterface.createPlaylist(
            authHeader,
            url,
            req
        )

        // This line runs only when createPlaylist returned without throwing, so a failed create
        // launches no loader. isCreating turns true after launchRequest returns.
        RequestHelpers.launchRequest(viewModelScope, playlists, PlaylistsLoader(this))

        isCreating.value = true
    } catch (e: Exception) {
        errorMessage.value =
            e.message ?: "Failed to create playlist"
        e.printStackTrace()
    } finally {
        isLoading.value = false
    }
}
