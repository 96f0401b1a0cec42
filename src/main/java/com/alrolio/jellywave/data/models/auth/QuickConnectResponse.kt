package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable, so callers must null-check each one, including authenticated and
 * secret.
 */
data class QuickConnectResponse(
    @field:b_2("AppName") val appName: String?,
    @field:b_2("AppVersion") val appVersion: String?,
    @field:b_2("Authenticated") val authenticated: Boolean?,
    @field:b_2("Code") val code: String?,
    @field:b_2("DateAdded") val dateAdded: String?,
    @field:b_2("DeviceId") val deviceId: String?,
    @field:b_2("DeviceName") val deviceName: String?,
    @field:b_2("Secret") val secret: String?
)
