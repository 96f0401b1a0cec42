/*
 * Gson fills this page of genre items; the fields are non-null in Kotlin, yet Gson can still leave
 * them null if keys are missing.
 */
package com.alrolio.jellywave.data.models.filter

import com.google.gson.annotations.SerializedName
import com.alrolio.jellywave.data.models.items.Item

data class Genres(
    @field:SerializedName("Items")
    val items: List<Item>,
    @field:SerializedName("StartIndex")
    val startIndex: Int,
    @field:SerializedName("TotalRecordCount")
    val totalRecordCount: Int
)
