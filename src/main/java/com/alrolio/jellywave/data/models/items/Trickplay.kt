/*
 * A Parcelable pair of nullable Property1 values mapped from the JSON keys property1 and
 * property2. Each value is written as an int flag, 0 for null and 1 otherwise, followed by
 * Property1's own parcel data when present. Creator reads the values back in the same order.
 */
package com.alrolio.jellywave.data.models.items

import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Trickplay(
    @SerializedName("property1")
    val property1: Property1?,
    @SerializedName("property2")
    val property2: Property1?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is needed because a null writes nothing of its own, so without it the reader
        // could not tell an absent value from a present one.
        if (property1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            property1.writeToParcel(dest, flags)
        }
        if (property2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            property2.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Trickplay> {
        override fun createFromParcel(parcel: Parcel): Trickplay {
            // Named arguments are evaluated in the order written, so property1's flag and data are
            // read in full before property2's flag, matching writeToParcel. parcelableCreator
            // needs Property1 to be Parcelable.
            return Trickplay(
                property1 = if (parcel.readInt() == 0) null else parcelableCreator<Property1>().createFromParcel(
                    parcel
                ),
                property2 = if (parcel.readInt() == 0) null else parcelableCreator<Property1>().createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<Trickplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trickplay> = Creator()
    }
}
