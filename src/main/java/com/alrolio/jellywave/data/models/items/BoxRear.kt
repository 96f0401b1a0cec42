/*
 * Holds two nullable strings that Gson fills from the keys "property1" and "property2"; @Parcelize
 * makes it passable in a Bundle.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoxRear(
    @SerializedName("property1") val property1: String?,
    @SerializedName("property2") val property2: String?
): Parcelable
