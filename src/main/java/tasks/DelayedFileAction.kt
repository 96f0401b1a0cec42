package tasks

import com.alrolio.jellywave.player.VlcPlayerActivity
import java.io.File

/**
 * Selects the subtitle track that came from [file], matched by the file name in the track name, once the
 * player has added the file as a slave.
 */
class DelayedFileAction(
    @JvmField val kind: Int,
    @JvmField val activity: VlcPlayerActivity,
    @JvmField val file: File,
) : Runnable {

    override fun run() {
        val player = activity.mediaPlayer ?: return
        val track = player.spuTracks?.firstOrNull { td ->
            val name = td.name
            td.id != -1 && name != null && (name.contains(file.name) || name.contains(file.nameWithoutExtension))
        } ?: return
        player.setSpuTrack(track.id)
    }
}
