/*
 * Binds JSON keys "property1" and "property2" to two nullable strings, and @Parcelize generates
 * its Parcel writing and reading.
 */
package com.alrolio.jellywave.data.models.items

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Screenshot(
    @SerializedName("property1")
    val property1: String?,
    @SerializedName("property2")
    val property2: String?
) : Parcelable
