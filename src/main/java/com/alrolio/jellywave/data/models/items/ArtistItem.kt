package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Same shape as AlbumArtist; as data classes, two instances with equal id and name compare equal.
 */
@Parcelize
data class ArtistItem(
    @b_2("Id") val id: String?,
    @b_2("Name") val name: String?
): Parcelable
