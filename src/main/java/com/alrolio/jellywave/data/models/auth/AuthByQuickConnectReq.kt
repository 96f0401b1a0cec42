/*
 * Wraps one secret string, serialized by Gson under key Secret.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class AuthByQuickConnectReq(
    @SerializedName("Secret") val secret: String,
)
