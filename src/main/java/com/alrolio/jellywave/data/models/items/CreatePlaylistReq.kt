/*
 * Gson request body for creating a playlist; its keys mix capitalized "IsPublic" with lowercase
 * "name" and "userId".
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

data class CreatePlaylistReq(
    @field:SerializedName("IsPublic") val isPublic: Boolean,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("userId") val userId: String
)
