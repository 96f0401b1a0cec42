/*
 * Maps the Id and PlaylistItemId JSON keys onto two string properties.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class NowPlayingQueue(
    @SerializedName("Id") val id: String,
    @SerializedName("PlaylistItemId") val playlistItemId: String
)
