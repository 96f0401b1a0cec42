package app.player2

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.api.ApiConfig
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.items.Item

/**
 * The streamed form of a track: the server's audio stream of the item, with the album's image as
 * artwork and the hasLyrics flag in the extras.
 */
fun Item.toMediaItem(): MediaItem {
    val base = ApiConfig.baseUrl
    val metadata = MediaMetadata.Builder()
        .setTitle(name ?: "Unknown Track")
        .setArtist(albumArtist ?: artists?.joinToString(", ") ?: "Unknown Artist")
        .setAlbumTitle(album ?: "Unknown Album")
        .setArtworkUri(Uri.parse("$base/Items/${albumId ?: id}/Images/Primary?fillHeight=600&fillWidth=600&quality=96"))
        .setTrackNumber(indexNumber)
        .setExtras(Bundle().apply { putBoolean("hasLyrics", hasLyrics == true) })
        .build()
    return MediaItem.Builder()
        .setMediaId(id)
        .setUri("$base/Audio/$id/universal?Container=opus%2Cwebm%7Copus%2Cts%7Cmp3%2Cmp3%2Caac%2Cm4a%7Caac%2Cm4b%7Caac%2Cflac%2Cwebma%2Cwebm%7Cwebma%2Cwav%2Cogg&api_key=${App.apiKey}")
        .setMediaMetadata(metadata)
        .build()
}
