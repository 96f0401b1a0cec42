/*
 * Maps the JSON keys "Name" and "Url" to nullable strings, and @Parcelize generates the code that
 * writes and reads it through Parcels.
 */
package com.alrolio.jellywave.data.models.items

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteTrailer(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Url")
    val url: String?
) : Parcelable
