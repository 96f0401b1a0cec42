package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with no
 * arguments and filled in afterwards. Any field may be absent, so callers must handle null for
 * each one.
 */
data class PlayBackState (
    @field:b_2("AspectRatio")
    var aspectRatio: String? = null,

    @field:b_2("AudioStreamIndex")
    var audioStreamIndex: Int? = null,

    @field:b_2("Brightness")
    var brightness: Int? = null,

    @field:b_2("CanSeek")
    var canSeek: Boolean? = null,

    @field:b_2("IsMuted")
    var isMuted: Boolean? = null,

    @field:b_2("IsPaused")
    var isPaused: Boolean? = null,

    @field:b_2("Item")
    var item: Item? = null,

    @field:b_2("ItemId")
    var itemId: String? = null,

    @field:b_2("LiveStreamId")
    var liveStreamId: String? = null,

    @field:b_2("MediaSourceId")
    var mediaSourceId: String? = null,

    @field:b_2("NowPlayingQueue")
    var nowPlayingQueue: List<NowPlayingQueue>? = null,

    @field:b_2("PlayMethod")
    var playMethod: String? = null,

    @field:b_2("PlaySessionId")
    var playSessionId: String? = null,

    @field:b_2("PlaybackOrder")
    var playbackOrder: String? = null,

    @field:b_2("PlaybackStartTimeTicks")
    var playbackStartTimeTicks: Long? = null,

    @field:b_2("PlaylistItemId")
    var playlistItemId: String? = null,

    @field:b_2("PositionTicks")
    var positionTicks: Long? = null,

    @field:b_2("RepeatMode")
    var repeatMode: String? = null,

    @field:b_2("SessionId")
    var sessionId: String? = null,

    @field:b_2("SubtitleStreamIndex")
    var subtitleStreamIndex: Int? = null,

    @field:b_2("VolumeLevel")
    var volumeLevel: Int? = null
)
