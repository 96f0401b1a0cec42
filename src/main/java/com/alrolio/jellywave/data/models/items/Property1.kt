/*
 * Maps JSON keys "property1" and "property2" to fields of its own type, so values nest until a
 * field is null; Parcelable.
 */
package com.alrolio.jellywave.data.models.items

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Property1(
    @SerializedName("property1")
    val property1: Property1?,
    @SerializedName("property2")
    val property2: Property1?
) : Parcelable
