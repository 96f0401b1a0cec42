/*
 * Holds one chapter entry that Gson fills from capitalized JSON keys, and makes it a Parcelable so
 * it can move between Android components. writeToParcel and the CREATOR's createFromParcel must
 * stay in lockstep: first the four nullable strings in declaration order, then the optional tick
 * count.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Chapter(
    @field:SerializedName("ImageDateModified") val imageDateModified: String?,
    @field:SerializedName("ImagePath") val imagePath: String?,
    @field:SerializedName("ImageTag") val imageTag: String?,
    @field:SerializedName("Name") val name: String?,
    @field:SerializedName("StartPositionTicks") val startPositionTicks: Long?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chapter> = object : Parcelable.Creator<Chapter> {
            override fun createFromParcel(parcel: Parcel): Chapter {
                // The reads follow the exact write order, so changing one side alone would shift
                // every later value. For startPositionTicks 9000 the parcel holds flag 1 and then
                // 9000; for null only flag 0 is written, and no long is read.
                return Chapter(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Chapter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageDateModified)
        dest.writeString(imagePath)
        dest.writeString(imageTag)
        dest.writeString(name)
        // A leading 0/1 flag marks whether the tick count is present
        if (startPositionTicks == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(startPositionTicks)
        }
    }

    override fun describeContents(): Int = 0
}
