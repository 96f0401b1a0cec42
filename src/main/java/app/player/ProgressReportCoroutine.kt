/*
 * Posts the given playback state to the server's Sessions/Playing/Progress path with the general
 * header; exceptions are printed and swallowed, so a failed report does not propagate.
 */
package app.player

import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.items.PlayBackState

internal suspend fun reportProgress(
    services: PlayerViewModel,
    state: PlayBackState
) {
    try {
        services.playbackRepository.apiInterface.postPlaybackProgress(
            buildGeneralHeader(),
            RequestHelpers.serverUrl("Sessions/Playing/Progress"),
            state,
        )
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}
