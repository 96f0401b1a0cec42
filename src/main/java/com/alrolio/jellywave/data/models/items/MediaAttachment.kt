/*
 * Carries one media attachment's codec, file and delivery details, filled by Gson from the JSON
 * keys named in each annotation and passed between Android components as a Parcelable.
 * writeToParcel flattens the seven fields in declaration order, and Creator.createFromParcel reads
 * them back in that same order, so the two methods must change together.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class MediaAttachment(
    @SerializedName("Codec")
    val codec: String?,
    @SerializedName("CodecTag")
    val codecTag: String?,
    @SerializedName("Comment")
    val comment: String?,
    @SerializedName("DeliveryUrl")
    val deliveryUrl: String?,
    @SerializedName("FileName")
    val fileName: String?,
    @SerializedName("Index")
    val index: Int?,
    @SerializedName("MimeType")
    val mimeType: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(codec)
        dest.writeString(codecTag)
        dest.writeString(comment)
        dest.writeString(deliveryUrl)
        dest.writeString(fileName)
        // Presence flag first, then the value if there is one
        val index = this.index
        // A null index becomes the single int 0, while a value such as 7 becomes 1 followed by 7.
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
        dest.writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MediaAttachment> {
        override fun createFromParcel(parcel: Parcel): MediaAttachment {
            // Reads must mirror writeToParcel exactly: the flag int is read first, and only a
            // nonzero flag triggers the second readInt.
            return MediaAttachment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaAttachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaAttachment> = Creator()
    }
}
