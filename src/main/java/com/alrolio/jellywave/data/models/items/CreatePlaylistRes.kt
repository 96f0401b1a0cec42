package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2

/**
 * Maps only the Id key of the reply.
 */
data class CreatePlaylistRes(
    @field:b_2("Id") val id: String
)
