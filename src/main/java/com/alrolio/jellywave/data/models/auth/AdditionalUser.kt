package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Two instances are equal only when both userId and userName match.
 */
data class AdditionalUser(
    @b_2("UserId") val userId: String,
    @b_2("UserName") val userName: String,
)
