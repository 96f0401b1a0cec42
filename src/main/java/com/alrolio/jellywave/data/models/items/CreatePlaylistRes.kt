/*
 * Gson response that carries only the new playlist's identifier from the "Id" key.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

data class CreatePlaylistRes(
    @field:SerializedName("Id") val id: String
)
