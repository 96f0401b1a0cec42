/*
 * Holds the genre, rating and year choices for filtering, read from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order: genres, ratings, then the flag-prefixed years list.
 */
package com.alrolio.jellywave.data.models.filter

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Filters(
    @field:SerializedName("Genres")
    val genres: List<String>?,
    @field:SerializedName("OfficialRatings")
    val officialRatings: List<String>?,
    @field:SerializedName("Years")
    val years: List<Int>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(genres)
        dest.writeStringList(officialRatings)
        // A 0 flag marks a null years list, keeping null distinct from an empty list.
        if (years == null) {
            dest.writeInt(0)
            return
        }
        // For example, years [2020, 2021] writes 1, 2, 2020, 2021.
        dest.writeInt(1)
        dest.writeInt(years.size)
        years.forEach { dest.writeInt(it) }
    }

    companion object CREATOR : Parcelable.Creator<Filters> {
        override fun createFromParcel(src: Parcel): Filters {
            val genres = src.createStringArrayList()
            val officialRating = src.createStringArrayList()
            var years: ArrayList<Int>? = null
            // A nonzero flag means a count follows, then that many years.
            val hasYear = src.readInt()
            if (hasYear != 0) {
                val size = src.readInt()
                years = ArrayList(size)
                for (index in 0 until size) {
                    years.add(src.readInt())
                }
            }
            return Filters(genres, officialRating, years)
        }

        override fun newArray(size: Int): Array<Filters?> {
            return arrayOfNulls(size)
        }
    }
}
