/*
 * Stores two nullable strings from JSON keys "property1" and "property2"; being Parcelable, it can
 * travel inside Bundles and Intents.
 */
package com.alrolio.jellywave.data.models.items

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequiredHttpHeaders(
    @SerializedName("property1")
    val property1: String?,
    @SerializedName("property2")
    val property2: String?
) : Parcelable
