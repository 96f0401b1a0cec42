package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotated keys differ in casing: IsPublic is capitalized, while name and userId are
 * lowercase.
 */
data class CreatePlaylistReq(
    @field:b_2("IsPublic") val isPublic: Boolean,
    @field:b_2("name") val name: String,
    @field:b_2("userId") val userId: String
)
