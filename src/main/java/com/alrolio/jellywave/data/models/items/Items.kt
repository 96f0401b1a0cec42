/*
 * One page of items as Gson reads it: the list plus its start offset and overall record count.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

data class Items(
    @field:SerializedName("Items")
    val items: List<Item>,
    @field:SerializedName("StartIndex")
    val startIndex: Int,
    @field:SerializedName("TotalRecordCount")
    val totalRecordCount: Int
)
