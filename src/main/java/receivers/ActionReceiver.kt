/*
 * Maps three broadcast action strings onto the media player of one bound activity, ignoring any
 * other action.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alrolio.jellywave.player.VlcPlayerActivity

/**
 * Carries out the picture-in-picture actions: play/pause toggles, rewind and forward move 10 s.
 */
class ActionReceiver(@JvmField val kind: Int, @JvmField val activity: VlcPlayerActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // While the activity has no player, the broadcast is ignored.
        val player = activity.mediaPlayer ?: return
        // Rewind stops at zero, so at 4000 ms it seeks to 0 rather than -6000. Forward adds 10000
        // ms to the current time as it is.
        when (intent.action) {
            "com.example.jellyfin.ACTION_PLAY_PAUSE" -> if (player.isPlaying) player.pause() else player.play()
            "com.example.jellyfin.ACTION_REWIND" -> player.setTime((player.time - 10000L).coerceAtLeast(0L))
            "com.example.jellyfin.ACTION_FORWARD" -> player.setTime(player.time + 10000L)
        }
    }
}
