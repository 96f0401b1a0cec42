/*
 * Carries two nullable strings that Gson parses from JSON and that Android flattens into a Parcel,
 * rebuilding the object later through the static CREATOR field.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Primary(
    @field:SerializedName("property1") val property1: String?,
    @field:SerializedName("property2") val property2: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Primary> = Creator()
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads property1 first, so this write order must stay the same.
        dest.writeString(property1)
        dest.writeString(property2)
    }

    class Creator : Parcelable.Creator<Primary> {
        override fun createFromParcel(parcel: Parcel): Primary =
            Primary(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Primary?> = arrayOfNulls(size)
    }

}
