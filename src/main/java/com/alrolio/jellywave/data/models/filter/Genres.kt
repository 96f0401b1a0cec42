package com.alrolio.jellywave.data.models.filter

import com.google.gson.annotations.SerializedName as b_2
import com.alrolio.jellywave.data.models.items.Item

/**
 * All three fields are declared non-null, unlike the nullable Filters fields.
 */
data class Genres(
    @field:b_2("Items")
    val items: List<Item>,
    @field:b_2("StartIndex")
    val startIndex: Int,
    @field:b_2("TotalRecordCount")
    val totalRecordCount: Int
)
