/*
 * A hand-written Parcelable holding two nullable strings mapped from the JSON keys property1 and
 * property2. writeToParcel and Creator must keep the same order, property1 and then property2, or
 * the values come back swapped.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Thumb(
    @SerializedName("property1")
    val property1: String?,
    @SerializedName("property2")
    val property2: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(property1)
        dest.writeString(property2)
    }

    class Creator : Parcelable.Creator<Thumb> {
        override fun createFromParcel(parcel: Parcel): Thumb {
            return Thumb(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Thumb?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Thumb> = Creator()
    }
}
