package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as SerialName

data class Theme(
    @SerialName("SoundtrackSongsResult")
    val soundtrackSongsResult: SoundtrackSongsResult?,
    @SerialName("ThemeSongsResult")
    val themeSongsResult: ThemeSongsResult?,
    @SerialName("ThemeVideosResult")
    val themeVideosResult: ThemeVideosResult?
) {
    /**
     * Items are untyped here, while ThemeSongsResult and ThemeVideosResult hold Item.
     */
    data class SoundtrackSongsResult(
        @SerialName("Items")
        val items: List<Any>?,
        @SerialName("OwnerId")
        val ownerId: String?,
        @SerialName("StartIndex")
        val startIndex: Int?,
        @SerialName("TotalRecordCount")
        val totalRecordCount: Int?
    )

    data class ThemeSongsResult(
        @SerialName("Items")
        val items: List<Item>?,
        @SerialName("OwnerId")
        val ownerId: String?,
        @SerialName("StartIndex")
        val startIndex: Int?,
        @SerialName("TotalRecordCount")
        val totalRecordCount: Int?
    )

    data class ThemeVideosResult(
        @SerialName("Items")
        val items: List<Item>?,
        @SerialName("OwnerId")
        val ownerId: String?,
        @SerialName("StartIndex")
        val startIndex: Int?,
        @SerialName("TotalRecordCount")
        val totalRecordCount: Int?
    )
}
