/*
 * Holds an artist's nullable id and name from the JSON keys "Id" and "Name", and is parcelable
 * like AlbumArtist.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArtistItem(
    @SerializedName("Id") val id: String?,
    @SerializedName("Name") val name: String?
): Parcelable
