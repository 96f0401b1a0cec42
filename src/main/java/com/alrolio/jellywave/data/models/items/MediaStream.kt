package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcel
import android.os.Parcelable

/**
 * One audio, video or subtitle stream of a media source. Every field is nullable with a null default, so a
 * subtitle choice can be made with just an index and a type. The parcel holds the fields with writeValue in
 * declaration order; CREATOR reads them back in that order.
 */
data class MediaStream(
    @b_2("Index") val index: Int? = null,
    @b_2("Type") val type: String? = null,
    @b_2("Codec") val codec: String? = null,
    @b_2("CodecTag") val codecTag: String? = null,
    @b_2("Language") val language: String? = null,
    @b_2("DisplayTitle") val displayTitle: String? = null,
    @b_2("Title") val title: String? = null,
    @b_2("IsExternal") val isExternal: Boolean? = null,
    @b_2("IsDefault") val isDefault: Boolean? = null,
    @b_2("IsForced") val isForced: Boolean? = null,
    @b_2("IsHearingImpaired") val isHearingImpaired: Boolean? = null,
    @b_2("Width") val width: Int? = null,
    @b_2("Height") val height: Int? = null,
    @b_2("BitRate") val bitRate: Int? = null,
    @b_2("Profile") val profile: String? = null,
    @b_2("Level") val level: Double? = null,
    @b_2("IsAVC") val isAVC: Boolean? = null,
    @b_2("AspectRatio") val aspectRatio: String? = null,
    @b_2("VideoRange") val videoRange: String? = null,
    @b_2("VideoRangeType") val videoRangeType: String? = null,
    @b_2("SampleRate") val sampleRate: Int? = null,
    @b_2("Channels") val channels: Int? = null,
    @b_2("ChannelLayout") val channelLayout: String? = null,
    @b_2("BitDepth") val bitDepth: Int? = null,
    @b_2("RealFrameRate") val realFrameRate: Double? = null,
    @b_2("RefFrames") val refFrames: Int? = null,
    @b_2("PixelFormat") val pixelFormat: String? = null,
    @b_2("NalLengthSize") val nalLengthSize: String? = null,
    @b_2("IsInterlaced") val isInterlaced: Boolean? = null,
    @b_2("IsAnamorphic") val isAnamorphic: Boolean? = null,
    @b_2("Path") val path: String? = null
) : Parcelable {

    private fun values(): List<Any?> = listOf(
        index, type, codec, codecTag, language, displayTitle, title, isExternal, isDefault, isForced,
        isHearingImpaired, width, height, bitRate, profile, level, isAVC, aspectRatio, videoRange, videoRangeType,
        sampleRate, channels, channelLayout, bitDepth, realFrameRate, refFrames, pixelFormat, nalLengthSize,
        isInterlaced, isAnamorphic, path
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        values().forEach { dest.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaStream> = object : Parcelable.Creator<MediaStream> {
            override fun createFromParcel(parcel: Parcel): MediaStream {
                val v = Array(31) { parcel.readValue(MediaStream::class.java.classLoader) }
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

            override fun newArray(size: Int): Array<MediaStream?> = arrayOfNulls(size)
        }
    }
}
