/*
 * Lets Room store a list of DownloadedSubtitle as JSON text and read it back through one shared
 * Gson instance.
 */
package com.alrolio.jellywave.data.models

import androidx.room.TypeConverter

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

class SubtitleListTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromSubtitleList(subtitles: List<DownloadedSubtitle>?): String? {
        return subtitles?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toSubtitleList(subtitlesString: String?): List<DownloadedSubtitle>? {
        return subtitlesString?.let {
            try {
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // DownloadedSubtitle objects.
                val type = object : TypeToken<List<DownloadedSubtitle>>() {}.type
                @Suppress("UNCHECKED_CAST")
                gson.fromJson(it, TypeToken.get(type)) as List<DownloadedSubtitle>?
            } catch (e: Exception) {
                // Bad JSON becomes an empty list, but a null column still reads as null.
                emptyList()
            }
        }
    }
}
