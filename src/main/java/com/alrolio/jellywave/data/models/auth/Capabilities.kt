package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists must be present but may be empty; equality compares them element by element, in
 * order.
 */
data class Capabilities(
    @b_2("AppStoreUrl") val appStoreUrl: String,
    @b_2("DeviceProfile") val deviceProfile: DeviceProfile,
    @b_2("IconUrl") val iconUrl: String,
    @b_2("PlayableMediaTypes") val playableMediaTypes: List<String>,
    @b_2("SupportedCommands") val supportedCommands: List<String>,
    @b_2("SupportsMediaControl") val supportsMediaControl: Boolean,
    @b_2("SupportsPersistentIdentifier") val supportsPersistentIdentifier: Boolean,
)
