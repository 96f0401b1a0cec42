/*
 * Lists collection kinds, each with an optional alias and display title; these default to null
 * when left out, as in music and livetv. A value is parceled by its constant name alone, so alias
 * and title come back from the enum constant itself.
 */
package com.alrolio.jellywave.data.models.items

import android.os.Parcel
import android.os.Parcelable

enum class CollectionType(val alias: String? = null, val title: String? = null): Parcelable {
    movies("movie", "Movies"),
    tvshows("series", "Tv Shows"),
    musicvideos(alias = "musicvideo"),
    trailers(alias = "trailer"),
    music(),
    homevideos(alias = "homevideo"),
    boxsets(title = "Items"),
    books(alias = "book"),
    photos(alias = "photo"),
    livetv(),
    playlists(alias = "playlist", title = "Play list"),
    folders(alias = "folder")
    ;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionType> = object : Parcelable.Creator<CollectionType> {
            override fun createFromParcel(parcel: Parcel): CollectionType {
                // valueOf needs the exact constant name, such as "tvshows" and not the alias
                // "series". A null string fails at !!, and an unknown one throws
                // IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CollectionType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0
}
