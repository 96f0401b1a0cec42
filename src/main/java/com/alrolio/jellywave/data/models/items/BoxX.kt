package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike Box, this is not Parcelable and its fields are var; changing one changes its hashCode
 * while it sits in a set or map key.
 */
data class BoxX(
    @b_2("property1") var property1: String?,
    @b_2("property2") var property2: String?
)
