package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; both fields may be null, and nothing here rejects that.
 */
@Parcelize
data class AlbumArtist(
    @b_2("Id") val id: String?,
    @b_2("Name") val name: String?
): Parcelable
