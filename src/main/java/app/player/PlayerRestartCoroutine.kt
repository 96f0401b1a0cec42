/*
 * Restarts playback with new settings by choosing a source URI, then handing it to the activity's
 * subtitle reload on the main thread together with the saved position, both track indexes and the
 * play state. An exception from either step is logged and routed to SubtitleErrorAction with a
 * null argument on the main thread.
 */
package app.player

import android.util.Log
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restartPlayer(
    activity: VlcPlayerActivity,
    startPosition: Long,
    audioTrack: Int,
    wasPlaying: Boolean,
    subtitleTrack: Int,
) {
    try {
        // When offline and a download id is set, the record is fetched on Main, then the file
        // check and URI building run on IO; otherwise the stream URI is built directly.
        val uri = if (activity.isOffline && activity.downloadId != null) {
            withContext(
                Dispatchers.Main,
            ) { loadDownload(activity) }.let { download ->
                withContext(
                    Dispatchers.IO,
                ) { playbackUri(download as DownloadEntity?, activity) }
            }
        } else {
            VlcPlayerActivity.buildStreamUri(
                activity.bitrate,
                activity.currentItem!!.id,
            )
        }
        withContext(
            Dispatchers.Main,
            { activity.subtitleReloadCoroutine(
                uri,
                startPosition,
                audioTrack,
                wasPlaying,
                subtitleTrack,
            ) },
        )
    } catch (throwable: Exception) {
        Log.e(
            "VLC_PLAYER",
            "Error restarting player with new settings: ${throwable.message}",
            throwable,
        )
        withContext(
            Dispatchers.Main,
            SubtitleErrorAction(activity, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
