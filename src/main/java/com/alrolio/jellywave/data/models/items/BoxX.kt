/*
 * Uses the same two JSON keys as Box, but its properties are mutable and it is not Parcelable.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

data class BoxX(
    @SerializedName("property1") var property1: String?,
    @SerializedName("property2") var property2: String?
)
