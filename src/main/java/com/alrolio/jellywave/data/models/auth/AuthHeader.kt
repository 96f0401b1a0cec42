/*
 * Builds header strings as comma-separated quoted key=value pairs after a fixed scheme word;
 * callers may override the defaults.
 */
package com.alrolio.jellywave.data.models.auth

import com.alrolio.jellywave.App

fun buildAuthHeader(
    client: String = "Jellyfin Android2",
    device: String = "Android2",
    deviceId: String = "123456789",
    version: String = "1",
): String =
    "MediaBrowser " +
        "Client=\"$client\", " +
        "Device=\"$device\", " +
        "DeviceId=\"$deviceId\", " +
        "Version=\"$version\""

/**
 * Same format, but the device fields are fixed and a Token pair reads App.apiKey on each call.
 */
fun buildGeneralHeader(
    client: String = "Jellyfin Android2",
    version: String = "1",
): String =
    "MediaBrowser " +
            "Client=\"$client\", " +
            "Device=\"Android2\", " +
            "DeviceId=\"123456789\", " +
            "Version=\"$version\", " +
            "Token=\"${App.apiKey}\""
