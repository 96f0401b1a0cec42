package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike its neighbours this type is not Parcelable, and its fields are mutable vars.
 */
data class NowPlayingQueue(
    @b_2("Id")
    var id: String?,
    @b_2("PlaylistItemId")
    var playlistItemId: String?
)
