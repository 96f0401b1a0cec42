/*
 * Carries the details of one transcoding job as Gson parses them from JSON, with each PascalCase
 * key mapped by @SerializedName onto a camelCase property of the matching Kotlin type.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and copy use all thirteen fields. Bitrate, dimensions and completion are
 * held as Int, transcodeReasons as one String, and the two Is flags as Boolean.
 */
data class TranscodingInfo(
    @SerializedName("AudioChannels")
    val audioChannels: Int,
    @SerializedName("AudioCodec")
    val audioCodec: String,
    @SerializedName("Bitrate")
    val bitrate: Int,
    @SerializedName("CompletionPercentage")
    val completionPercentage: Int,
    @SerializedName("Container")
    val container: String,
    @SerializedName("Framerate")
    val framerate: Int,
    @SerializedName("HardwareAccelerationType")
    val hardwareAccelerationType: String,
    @SerializedName("Height")
    val height: Int,
    @SerializedName("IsAudioDirect")
    val isAudioDirect: Boolean,
    @SerializedName("IsVideoDirect")
    val isVideoDirect: Boolean,
    @SerializedName("TranscodeReasons")
    val transcodeReasons: String,
    @SerializedName("VideoCodec")
    val videoCodec: String,
    @SerializedName("Width")
    val width: Int
)
