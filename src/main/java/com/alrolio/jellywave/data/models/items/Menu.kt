/*
 * Holds two nullable strings that Gson maps from the JSON keys property1 and property2, and
 * round-trips them through an Android Parcel.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Menu(
    @SerializedName("property1")
    val property1: String?,
    @SerializedName("property2")
    val property2: String?
) : Parcelable {

    /**
     * Writes property1 then property2, and Creator reads them in this order, so swapping either
     * side swaps the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(property1)
        dest.writeString(property2)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu {
            return Menu(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Menu?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Menu> = Creator()
    }
}
