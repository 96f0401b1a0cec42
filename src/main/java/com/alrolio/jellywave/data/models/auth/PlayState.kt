/*
 * Carries a player's state as one Gson record: the audio and subtitle stream indexes, pause, mute
 * and seek flags, volume, position, play method, and the repeat and ordering modes.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

/**
 * Kotlin property names can change freely; only the SerializedName strings have to match the JSON
 * keys.
 */
data class PlayState(
    @SerializedName("AudioStreamIndex") val audioStreamIndex: Int,
    @SerializedName("CanSeek") val canSeek: Boolean,
    @SerializedName("IsMuted") val isMuted: Boolean,
    @SerializedName("IsPaused") val isPaused: Boolean,
    @SerializedName("LiveStreamId") val liveStreamId: String,
    @SerializedName("MediaSourceId") val mediaSourceId: String,
    @SerializedName("PlayMethod") val playMethod: String,
    @SerializedName("PlaybackOrder") val playbackOrder: String,
    @SerializedName("PositionTicks") val positionTicks: Long,
    @SerializedName("RepeatMode") val repeatMode: String,
    @SerializedName("SubtitleStreamIndex") val subtitleStreamIndex: Int,
    @SerializedName("VolumeLevel") val volumeLevel: Int
)
