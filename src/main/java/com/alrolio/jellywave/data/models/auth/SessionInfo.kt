/*
 * Holds one session record as a Gson data model, with each Kotlin property bound to its PascalCase
 * JSON key through @SerializedName. Nested objects and lists map onto the other model types this
 * class names, such as PlayState and TranscodingInfo. The timestamps, like LastActivityDate, stay
 * as raw strings, so any date parsing happens wherever the value is used.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by the annotation strings, not by property names. Renaming a property
 * therefore keeps the wire format, but editing a SerializedName value changes which key is read.
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * nested lists.
 */
data class SessionInfo(
    @SerializedName("AdditionalUsers")
    val additionalUsers: List<AdditionalUser>,
    @SerializedName("ApplicationVersion")
    val applicationVersion: String,
    @SerializedName("Capabilities")
    val capabilities: Capabilities,
    @SerializedName("Client")
    val client: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("DeviceName")
    val deviceName: String,
    @SerializedName("DeviceType")
    val deviceType: String,
    @SerializedName("HasCustomDeviceName")
    val hasCustomDeviceName: Boolean,
    @SerializedName("Id")
    val id: String,
    @SerializedName("IsActive")
    val isActive: Boolean,
    @SerializedName("LastActivityDate")
    val lastActivityDate: String,
    @SerializedName("LastPausedDate")
    val lastPausedDate: String,
    @SerializedName("LastPlaybackCheckIn")
    val lastPlaybackCheckIn: String,
    @SerializedName("NowPlayingItem")
    val nowPlayingItem: NowPlayingItem,
    @SerializedName("NowPlayingQueue")
    val nowPlayingQueue: List<NowPlayingQueue>,
    @SerializedName("NowPlayingQueueFullItems")
    val nowPlayingQueueFullItems: List<NowPlayingQueueFullItem>,
    @SerializedName("NowViewingItem")
    val nowViewingItem: NowViewingItem,
    @SerializedName("PlayState")
    val playState: PlayState,
    @SerializedName("PlayableMediaTypes")
    val playableMediaTypes: List<String>,
    @SerializedName("PlaylistItemId")
    val playlistItemId: String,
    @SerializedName("RemoteEndPoint")
    val remoteEndPoint: String,
    @SerializedName("ServerId")
    val serverId: String,
    @SerializedName("SupportedCommands")
    val supportedCommands: List<String>,
    @SerializedName("SupportsMediaControl")
    val supportsMediaControl: Boolean,
    @SerializedName("SupportsRemoteControl")
    val supportsRemoteControl: Boolean,
    @SerializedName("TranscodingInfo")
    val transcodingInfo: TranscodingInfo,
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("UserPrimaryImageTag")
    val userPrimaryImageTag: String,
)
