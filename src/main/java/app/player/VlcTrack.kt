/*
 * Wraps a libVLC track with its matched MediaStream, if any, and an optional label that takes
 * precedence.
 */
package app.player

import com.alrolio.jellywave.data.models.items.MediaStream
import org.videolan.libvlc.MediaPlayer

data class VlcTrack(
    val track: MediaPlayer.TrackDescription,
    val matchedSubtitle: MediaStream?,
    val displayNameOverride: String?
) : TrackOption()
