/*
 * Holds a pair of nullable strings that Gson reads from the keys "property1" and "property2",
 * parceled as two strings. writeToParcel and createFromParcel must keep the same order, property1
 * then property2, or the two values swap on the receiving side.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Disc(
    @field:SerializedName("property1") val property1: String?,
    @field:SerializedName("property2") val property2: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Disc> = object : Parcelable.Creator<Disc> {
            override fun createFromParcel(parcel: Parcel): Disc {
                // Null strings survive the round trip, because Parcel writeString accepts null and
                // readString returns it.
                return Disc(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Disc?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(property1)
        dest.writeString(property2)
    }

    override fun describeContents(): Int = 0
}
