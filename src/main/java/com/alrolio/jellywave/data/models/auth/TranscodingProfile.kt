/*
 * Holds one transcoding profile as an immutable value that Gson reads from or writes to JSON, with
 * each SerializedName annotation mapping a PascalCase key to a camelCase property.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality, hashing and copy use all seventeen fields. Conditions is a JSON
 * array that Gson converts into Condition objects one element at a time. MaxAudioChannels is typed
 * as String, so it is held as text rather than as a number.
 */
data class TranscodingProfile(
    @SerializedName("AudioCodec")
    val audioCodec: String,
    @SerializedName("BreakOnNonKeyFrames")
    val breakOnNonKeyFrames: Boolean,
    @SerializedName("Conditions")
    val conditions: List<Condition>,
    @SerializedName("Container")
    val container: String,
    @SerializedName("Context")
    val context: String,
    @SerializedName("CopyTimestamps")
    val copyTimestamps: Boolean,
    @SerializedName("EnableAudioVbrEncoding")
    val enableAudioVbrEncoding: Boolean,
    @SerializedName("EnableMpegtsM2TsMode")
    val enableMpegtsM2TsMode: Boolean,
    @SerializedName("EnableSubtitlesInManifest")
    val enableSubtitlesInManifest: Boolean,
    @SerializedName("EstimateContentLength")
    val estimateContentLength: Boolean,
    @SerializedName("MaxAudioChannels")
    val maxAudioChannels: String,
    @SerializedName("MinSegments")
    val minSegments: Int,
    @SerializedName("Protocol")
    val protocol: String,
    @SerializedName("SegmentLength")
    val segmentLength: Int,
    @SerializedName("TranscodeSeekInfo")
    val transcodeSeekInfo: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("VideoCodec")
    val videoCodec: String
)
