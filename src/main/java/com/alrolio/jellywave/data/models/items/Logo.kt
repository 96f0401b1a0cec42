/*
 * Holds two optional strings that Gson reads from the keys property1 and property2, and parcels
 * them as two nullable strings.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Logo(
    @field:SerializedName("property1")
    val property1: String?,
    @field:SerializedName("property2")
    val property2: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // This order must match the two readString calls in createFromParcel; swapping either
            // side swaps the values on read.
            writeString(property1)
            writeString(property2)
        }
    }

    class Creator : Parcelable.Creator<Logo> {
        override fun createFromParcel(parcel: Parcel): Logo {
            return Logo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Logo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Logo> = Creator()
    }
}
