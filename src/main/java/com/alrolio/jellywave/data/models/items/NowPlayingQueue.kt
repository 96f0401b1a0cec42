/*
 * Gson maps the JSON keys Id and PlaylistItemId onto two mutable, nullable strings.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

data class NowPlayingQueue(
    @SerializedName("Id")
    var id: String?,
    @SerializedName("PlaylistItemId")
    var playlistItemId: String?
)
