/*
 * Builds a VLC media for uri with every downloaded subtitle file attached as an input slave. It
 * shows the subtitle controls when any exist, then hands the media to the player and starts
 * playback.
 */
package app.player

import android.net.Uri
import android.util.Log
import android.view.View
import com.alrolio.jellywave.player.VlcPlayerActivity
import org.videolan.libvlc.Media

fun VlcPlayerActivity.prepareMedia(uri: Uri) {
    val media = Media(libVlc, uri)
    subtitleFiles.values.forEach { file ->
        val subtitleUri = Uri.fromFile(file).toString()
        media.addOption(":input-slave=$subtitleUri")
        Log.d("VLC_SUBTITLE", "Pre-loaded subtitle slave: ${file.name}")
    }
    if (subtitleFiles.isNotEmpty()) {
        Log.d("VLC_SUBTITLE", "Prepared ${subtitleFiles.size} subtitles")
        binding!!.subtitleLabel.visibility = View.VISIBLE
        binding!!.subtitleIcon.visibility = View.VISIBLE
    }
    mediaPlayer!!.setMedia(media)
    // The media is released only after setMedia, when the player already has it.
    media.release()
    mediaPlayer!!.play()
}
