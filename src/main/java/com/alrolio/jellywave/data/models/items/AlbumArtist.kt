/*
 * Holds an album artist's nullable id and name, which Gson reads from the JSON keys "Id" and
 * "Name", and is parcelable for passing between Android components.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumArtist(
    @SerializedName("Id") val id: String?,
    @SerializedName("Name") val name: String?
): Parcelable
