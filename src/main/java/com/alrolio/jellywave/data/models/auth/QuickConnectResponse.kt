/*
 * Models a Quick Connect reply that Gson fills by matching each PascalCase JSON key to its
 * annotated backing field.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must check values such as authenticated or secret before
 * using them.
 */
data class QuickConnectResponse(
    @field:SerializedName("AppName") val appName: String?,
    @field:SerializedName("AppVersion") val appVersion: String?,
    @field:SerializedName("Authenticated") val authenticated: Boolean?,
    @field:SerializedName("Code") val code: String?,
    @field:SerializedName("DateAdded") val dateAdded: String?,
    @field:SerializedName("DeviceId") val deviceId: String?,
    @field:SerializedName("DeviceName") val deviceName: String?,
    @field:SerializedName("Secret") val secret: String?
)
