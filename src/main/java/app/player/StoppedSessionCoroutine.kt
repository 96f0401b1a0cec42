/*
 * Reports a finished playback session to the server's Sessions/Playing/Stopped endpoint, sending
 * the general request headers.
 */
package app.player

import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.items.PlayBackState

suspend fun PlayerViewModel.stoppedSessionCoroutine(playbackState: PlayBackState) {

    try {

        val url = RequestHelpers.serverUrl("Sessions/Playing/Stopped")
        val headers = buildGeneralHeader()
        playbackRepository.apiInterface.reportStoppedState(headers, url, playbackState)

    } catch (e: Exception) {
        // Failures are only printed and not retried, so callers return normally either way.
        e.printStackTrace()
    }

}
