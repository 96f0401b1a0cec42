/*
 * A Parcelable with no fields: every instance parcels to a single int and comes back as a fresh
 * empty object.
 */
package com.alrolio.jellywave.data.models.items

import android.os.Parcel
import android.os.Parcelable

class CurrentProgram : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentProgram> = object : Parcelable.Creator<CurrentProgram> {
            override fun createFromParcel(parcel: Parcel): CurrentProgram {
                // Consumes the int that writeToParcel wrote, so the parcel position stays aligned
                // for any data read after this object.
                parcel.readInt()
                return CurrentProgram()
            }

            override fun newArray(size: Int): Array<CurrentProgram?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0
}
