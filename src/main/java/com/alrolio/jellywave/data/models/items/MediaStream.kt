/*
 * Gson fills the stream from the server's JSON names, and the Parcelable side carries it between
 * Android components. values() fixes the field order that writeToParcel writes, and
 * createFromParcel reads the same count back and casts each value by its position, so the two must
 * change together.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * One audio, video or subtitle stream of a media source. Every field is nullable with a null default, so a
 * subtitle choice can be made with just an index and a type. The parcel holds the fields with writeValue in
 * declaration order; CREATOR reads them back in that order.
 */
data class MediaStream(
    @SerializedName("Index") val index: Int? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Codec") val codec: String? = null,
    @SerializedName("CodecTag") val codecTag: String? = null,
    @SerializedName("Language") val language: String? = null,
    @SerializedName("DisplayTitle") val displayTitle: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("IsExternal") val isExternal: Boolean? = null,
    @SerializedName("IsDefault") val isDefault: Boolean? = null,
    @SerializedName("IsForced") val isForced: Boolean? = null,
    @SerializedName("IsHearingImpaired") val isHearingImpaired: Boolean? = null,
    @SerializedName("Width") val width: Int? = null,
    @SerializedName("Height") val height: Int? = null,
    @SerializedName("BitRate") val bitRate: Int? = null,
    @SerializedName("Profile") val profile: String? = null,
    @SerializedName("Level") val level: Double? = null,
    @SerializedName("IsAVC") val isAVC: Boolean? = null,
    @SerializedName("AspectRatio") val aspectRatio: String? = null,
    @SerializedName("VideoRange") val videoRange: String? = null,
    @SerializedName("VideoRangeType") val videoRangeType: String? = null,
    @SerializedName("SampleRate") val sampleRate: Int? = null,
    @SerializedName("Channels") val channels: Int? = null,
    @SerializedName("ChannelLayout") val channelLayout: String? = null,
    @SerializedName("BitDepth") val bitDepth: Int? = null,
    @SerializedName("RealFrameRate") val realFrameRate: Double? = null,
    @SerializedName("RefFrames") val refFrames: Int? = null,
    @SerializedName("PixelFormat") val pixelFormat: String? = null,
    @SerializedName("NalLengthSize") val nalLengthSize: String? = null,
    @SerializedName("IsInterlaced") val isInterlaced: Boolean? = null,
    @SerializedName("IsAnamorphic") val isAnamorphic: Boolean? = null,
    @SerializedName("Path") val path: String? = null
) : Parcelable {

    // All 31 properties in constructor order; a new field must be added here, to CREATOR's array
    // size and to its cast list at the same index.
    private fun values(): List<Any?> = listOf(
        index, type, codec, codecTag, language, displayTitle, title, isExternal, isDefault, isForced,
        isHearingImpaired, width, height, bitRate, profile, level, isAVC, aspectRatio, videoRange, videoRangeType,
        sampleRate, channels, channelLayout, bitDepth, realFrameRate, refFrames, pixelFormat, nalLengthSize,
        isInterlaced, isAnamorphic, path
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so nulls and boxed Int, Double and Boolean
        // values come back as they went in, with no separate presence flag.
        values().forEach { dest.writeValue(it) }
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR a static field, where the Android Parcelable mechanism looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaStream> = object : Parcelable.Creator<MediaStream> {
            override fun createFromParcel(parcel: Parcel): MediaStream {
                // Reads exactly 31 values in write order; for example v[15] is level, so a written
                // 4.1 comes back as a Double.
                val v = Array(31) { parcel.readValue(MediaStream::class.java.classLoader) }
                // Casts go by position: if width and type traded places, v[1] would hold an Int
                // and the cast to String? would throw ClassCastException, while two swapped
                // strings would pass silently.
                return MediaStream(
                    v[0] as Int?, v[1] as String?, v[2] as String?, v[3] as String?, v[4] as String?,
                    v[5] as String?, v[6] as String?, v[7] as Boolean?, v[8] as Boolean?, v[9] as Boolean?,
                    v[10] as Boolean?, v[11] as Int?, v[12] as Int?, v[13] as Int?, v[14] as String?,
                    v[15] as Double?, v[16] as Boolean?, v[17] as String?, v[18] as String?, v[19] as String?,
                    v[20] as Int?, v[21] as Int?, v[22] as String?, v[23] as Int?, v[24] as Double?,
                    v[25] as Int?, v[26] as String?, v[27] as String?, v[28] as Boolean?, v[29] as Boolean?,
                    v[30] as String?
                )
            }

            // Every slot starts null.
            override fun newArray(size: Int): Array<MediaStream?> = arrayOfNulls(size)
        }
    }
}
