/*
 * Holds a Gson-mapped response that groups three optional paged lists: soundtrack songs, theme
 * songs and theme videos. Each list has the same shape: items, owner id, start index and total
 * record count. Every field is nullable, so a key missing from the JSON leaves null instead of
 * failing.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

data class Theme(
    @SerializedName("SoundtrackSongsResult")
    val soundtrackSongsResult: SoundtrackSongsResult?,
    @SerializedName("ThemeSongsResult")
    val themeSongsResult: ThemeSongsResult?,
    @SerializedName("ThemeVideosResult")
    val themeVideosResult: ThemeVideosResult?
) {
    /**
     * Items is typed List<Any>, so Gson fills it with untyped values such as maps, lists, strings
     * and numbers rather than Item objects, and callers must cast them.
     */
    data class SoundtrackSongsResult(
        @SerializedName("Items")
        val items: List<Any>?,
        @SerializedName("OwnerId")
        val ownerId: String?,
        @SerializedName("StartIndex")
        val startIndex: Int?,
        @SerializedName("TotalRecordCount")
        val totalRecordCount: Int?
    )

    /**
     * Same four fields as ThemeVideosResult, with items deserialized as Item.
     */
    data class ThemeSongsResult(
        @SerializedName("Items")
        val items: List<Item>?,
        @SerializedName("OwnerId")
        val ownerId: String?,
        @SerializedName("StartIndex")
        val startIndex: Int?,
        @SerializedName("TotalRecordCount")
        val totalRecordCount: Int?
    )

    data class ThemeVideosResult(
        @SerializedName("Items")
        val items: List<Item>?,
        @SerializedName("OwnerId")
        val ownerId: String?,
        @SerializedName("StartIndex")
        val startIndex: Int?,
        @SerializedName("TotalRecordCount")
        val totalRecordCount: Int?
    )
}
