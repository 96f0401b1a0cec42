/*
 * Holds two nullable strings read from the JSON keys "property1" and "property2"; @Parcelize
 * supplies the Parcelable writing and reading code.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Backdrop(
    @SerializedName("property1") val property1: String?,
    @SerializedName("property2") val property2: String?
): Parcelable
