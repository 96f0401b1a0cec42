/*
 * Gson-mapped result bundling an access token and server id with nested SessionInfo and User
 * objects.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class AuthResult(
    @SerializedName("AccessToken") val accessToken: String,
    @SerializedName("ServerId") val serverId: String,
    @SerializedName("SessionInfo") val sessionInfo: SessionInfo,
    @SerializedName("User") val user: User,
)
