package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are non-null; equality includes the nested sessionInfo and user.
 */
data class AuthResult(
    @b_2("AccessToken") val accessToken: String,
    @b_2("ServerId") val serverId: String,
    @b_2("SessionInfo") val sessionInfo: SessionInfo,
    @b_2("User") val user: User,
)
