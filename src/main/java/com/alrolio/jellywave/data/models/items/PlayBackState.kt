/*
 * Holds one playback-session snapshot that Gson fills from JSON, mapping each property from its
 * PascalCase key through a field-level SerializedName annotation. It nests the Item and
 * NowPlayingQueue models for the current item and its queue.
 */
package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter is nullable and defaults to null, so Kotlin also emits a no-argument
 * constructor that Gson can use. Any key missing from the JSON leaves its property null, and the
 * var properties can still be changed after parsing.
 */
data class PlayBackState (
    @field:SerializedName("AspectRatio")
    var aspectRatio: String? = null,

    @field:SerializedName("AudioStreamIndex")
    var audioStreamIndex: Int? = null,

    @field:SerializedName("Brightness")
    var brightness: Int? = null,

    @field:SerializedName("CanSeek")
    var canSeek: Boolean? = null,

    @field:SerializedName("IsMuted")
    var isMuted: Boolean? = null,

    @field:SerializedName("IsPaused")
    var isPaused: Boolean? = null,

    @field:SerializedName("Item")
    var item: Item? = null,

    @field:SerializedName("ItemId")
    var itemId: String? = null,

    @field:SerializedName("LiveStreamId")
    var liveStreamId: String? = null,

    @field:SerializedName("MediaSourceId")
    var mediaSourceId: String? = null,

    @field:SerializedName("NowPlayingQueue")
    var nowPlayingQueue: List<NowPlayingQueue>? = null,

    @field:SerializedName("PlayMethod")
    var playMethod: String? = null,

    @field:SerializedName("PlaySessionId")
    var playSessionId: String? = null,

    @field:SerializedName("PlaybackOrder")
    var playbackOrder: String? = null,

    @field:SerializedName("PlaybackStartTimeTicks")
    var playbackStartTimeTicks: Long? = null,

    @field:SerializedName("PlaylistItemId")
    var playlistItemId: String? = null,

    @field:SerializedName("PositionTicks")
    var positionTicks: Long? = null,

    @field:SerializedName("RepeatMode")
    var repeatMode: String? = null,

    @field:SerializedName("SessionId")
    var sessionId: String? = null,

    @field:SerializedName("SubtitleStreamIndex")
    var subtitleStreamIndex: Int? = null,

    @field:SerializedName("VolumeLevel")
    var volumeLevel: Int? = null
)
