/*
 * Gson-mapped description of client capabilities: two URL strings, a nested DeviceProfile, string
 * lists of playable media types and supported commands, and two support flags.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class Capabilities(
    @SerializedName("AppStoreUrl") val appStoreUrl: String,
    @SerializedName("DeviceProfile") val deviceProfile: DeviceProfile,
    @SerializedName("IconUrl") val iconUrl: String,
    @SerializedName("PlayableMediaTypes") val playableMediaTypes: List<String>,
    @SerializedName("SupportedCommands") val supportedCommands: List<String>,
    @SerializedName("SupportsMediaControl") val supportsMediaControl: Boolean,
    @SerializedName("SupportsPersistentIdentifier") val supportsPersistentIdentifier: Boolean,
)
