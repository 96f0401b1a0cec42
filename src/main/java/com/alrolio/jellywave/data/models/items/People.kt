/*
 * Describes one person tied to an item, with id, name, role, type and image data, mapped by Gson
 * and sent through an Android Parcel. The nested ImageBlurHashes is written after a presence flag
 * and read back by its own CREATOR, so the read and write orders of both classes must agree.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class People(
    @SerializedName("Id")
    val id: String,
    @SerializedName("ImageBlurHashes")
    val imageBlurHashes: ImageBlurHashes?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("PrimaryImageTag")
    val primaryImageTag: String?,
    @SerializedName("Role")
    val role: String?,
    @SerializedName("Type")
    val type: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A null imageBlurHashes writes only 0; otherwise 1 comes before the nested object's own
        // fields.
        if (imageBlurHashes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageBlurHashes.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        dest.writeString(primaryImageTag)
        dest.writeString(role)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<People> {
        override fun createFromParcel(parcel: Parcel): People {
            // The id read uses !!, so a parcel holding null in the first string slot throws
            // instead of building a People.
            return People(
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else ImageBlurHashes.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<People?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<People> = Creator()
    }
}
