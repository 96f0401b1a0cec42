package app.player

import android.net.Uri
import android.util.Log
import com.alrolio.jellywave.player.VlcPlayerActivity
import java.io.File
import org.videolan.libvlc.Media

internal fun VlcPlayerActivity.loadMedia(uri: Uri, subtitleFile: File, startAtTime: Long, autoPlay: Boolean) {
    // A new Media starts with no slaves, so every subtitle in subtitleFiles is added again.
    val media = Media(libVlc, uri)

    // Re-attach any previously loaded subtitles to the new media instance
    subtitleFiles.values.forEach { file ->
        val subUri = Uri.fromFile(file)
        media.addOption(":input-slave=$subUri")
        Log.d("VLC_SUBTITLE", "Re-loaded subtitle slave: ${file.name}")
    }

    // Also load the newly selected track if it's not already in subtitleFiles
    val alreadyLoaded = subtitleFiles.values.any { it.absolutePath == subtitleFile.absolutePath }
    if (!alreadyLoaded) {
        val subUri = Uri.fromFile(subtitleFile)
        media.addOption(":input-slave=$subUri")
        Log.d("VLC_SUBTITLE", "Added new subtitle slave: ${subtitleFile.name}")
    }

    // If mediaPlayer is null, the media is built but nothing plays.
    mediaPlayer?.media = media
    media.release()

    // The listener is replaced on each load and carries this load's start time and subtitle.
    mediaPlayer?.setEventListener(PlaybackStartListener(this, startAtTime, autoPlay, subtitleFile))
    mediaPlayer?.play()
}
