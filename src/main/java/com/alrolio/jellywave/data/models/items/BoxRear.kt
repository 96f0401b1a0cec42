package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both properties are nullable; Parcelize generates writing and reading for both.
 */
@Parcelize
data class BoxRear(
    @b_2("property1") val property1: String?,
    @b_2("property2") val property2: String?
): Parcelable
