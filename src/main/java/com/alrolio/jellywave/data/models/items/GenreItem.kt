/*
 * A genre reference holding an id and a name from the JSON keys "Id" and "Name", made Parcelable
 * so it can travel in a Bundle or Intent. The two strings are written id first and read back by
 * position in that order; either may be null and stays null after the round trip.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class GenreItem(
    @field:SerializedName("Id") val id: String?,
    @field:SerializedName("Name") val name: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenreItem> = object : Parcelable.Creator<GenreItem> {
            override fun createFromParcel(parcel: Parcel): GenreItem {
                return GenreItem(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GenreItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0
}
