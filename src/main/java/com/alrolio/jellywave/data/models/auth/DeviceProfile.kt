/*
 * Groups a device's codec, container, direct-play, subtitle and transcoding profile lists with its
 * id, name and four bitrate limits into one Gson-mapped record, where each @SerializedName gives
 * the exact PascalCase JSON key a property reads from and writes to.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this class without running its constructor, so a key missing from the JSON leaves
 * the matching non-null field null.
 */
data class DeviceProfile(
        @SerializedName("CodecProfiles") val codecProfiles: List<CodecProfile>,
        @SerializedName("ContainerProfiles") val containerProfiles: List<ContainerProfile>,
        @SerializedName("DirectPlayProfiles") val directPlayProfiles: List<DirectPlayProfile>,
        @SerializedName("Id") val id: String,
        @SerializedName("MaxStaticBitrate") val maxStaticBitrate: Int,
        @SerializedName("MaxStaticMusicBitrate") val maxStaticMusicBitrate: Int,
        @SerializedName("MaxStreamingBitrate") val maxStreamingBitrate: Int,
        @SerializedName("MusicStreamingTranscodingBitrate") val musicStreamingTranscodingBitrate: Int,
        @SerializedName("Name") val name: String,
        @SerializedName("SubtitleProfiles") val subtitleProfiles: List<SubtitleProfile>,
        @SerializedName("TranscodingProfiles") val transcodingProfiles: List<TranscodingProfile>
)
