package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * As a data class, its generated toString and equals both use secret.
 */
data class AuthByQuickConnectReq(
    @b_2("Secret") val secret: String,
)
