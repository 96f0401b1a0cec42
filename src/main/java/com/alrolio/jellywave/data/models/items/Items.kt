package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2

/**
 * This class is not Parcelable, unlike the image models kept beside it.
 */
data class Items(
    @field:b_2("Items")
    val items: List<Item>,
    @field:b_2("StartIndex")
    val startIndex: Int,
    @field:b_2("TotalRecordCount")
    val totalRecordCount: Int
)
