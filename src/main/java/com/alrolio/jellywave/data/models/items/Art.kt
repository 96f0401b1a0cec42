/*
 * Holds two nullable strings that Gson maps from the keys "property1" and "property2"; @Parcelize
 * generates its Parcelable code.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Art(
    @SerializedName("property1") val property1: String?,
    @SerializedName("property2") val property2: String?
): Parcelable
