/*
 * Holds one direct-play entry pairing a container and type with audio and video codecs, read from
 * PascalCase JSON keys.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class DirectPlayProfile(
        @SerializedName("AudioCodec") val audioCodec: String,
        @SerializedName("Container") val container: String,
        @SerializedName("Type") val type: String,
        @SerializedName("VideoCodec") val videoCodec: String
)
