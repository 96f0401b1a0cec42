/*
 * A named link taken from the JSON keys "Name" and "Url" and parceled as two nullable strings.
 * writeToParcel writes name before url, and createFromParcel reads them back by position in that
 * order, so changing either method alone would put the link into name.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ExternalUrl(
    @field:SerializedName("Name") val name: String?,
    @field:SerializedName("Url") val url: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalUrl> = object : Parcelable.Creator<ExternalUrl> {
            override fun createFromParcel(parcel: Parcel): ExternalUrl {
                return ExternalUrl(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ExternalUrl?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0
}
