package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcel
import android.os.Parcelable

data class People(
    @b_2("Id")
    val id: String,
    @b_2("ImageBlurHashes")
    val imageBlurHashes: ImageBlurHashes?,
    @b_2("Name")
    val name: String?,
    @b_2("PrimaryImageTag")
    val primaryImageTag: String?,
    @b_2("Role")
    val role: String?,
    @b_2("Type")
    val type: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // ImageBlurHashes is written inline behind a 0/1 presence flag and with no class name, so
        // the reader calls ImageBlurHashes.CREATOR at this same position.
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
            // id is non-null when written, so the !! only fails on a parcel not produced by
            // writeToParcel, throwing NullPointerException.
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
