/*
 * Carries up to four image tag strings for an item, which Gson reads from the matching capitalized
 * JSON keys. It parcels them as four nullable strings in a fixed order, and createFromParcel reads
 * them back in that same order.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ImageTags(
    @field:SerializedName("Primary")
    val primary: String?,
    @field:SerializedName("Banner")
    val banner: String?,
    @field:SerializedName("Thumb")
    val thumb: String?,
    @field:SerializedName("Logo")
    val logo: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // writeString accepts null and readString returns it as null, so absent tags survive
            // the round trip.
            writeString(primary)
            writeString(banner)
            writeString(thumb)
            writeString(logo)
        }
    }

    class Creator : Parcelable.Creator<ImageTags> {
        override fun createFromParcel(parcel: Parcel): ImageTags {
            return ImageTags(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageTags?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageTags> = Creator()
    }
}
