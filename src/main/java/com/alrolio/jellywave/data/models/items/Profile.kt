/*
 * Holds two nullable strings read by Gson from the JSON keys "property1" and "property2", and can
 * be passed in Android Parcels.
 */
package com.alrolio.jellywave.data.models.items

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Profile(
    @SerializedName("property1")
    val property1: String?,
    @SerializedName("property2")
    val property2: String?
) : Parcelable
