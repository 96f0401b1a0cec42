package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both properties are nullable; callers must handle null for either one.
 */
@Parcelize
data class Banner(
    @b_2("property1") val property1: String?,
    @b_2("property2") val property2: String?
): Parcelable
