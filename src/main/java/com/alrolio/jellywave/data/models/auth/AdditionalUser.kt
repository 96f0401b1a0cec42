/*
 * Gson-mapped pair of a user id and a user name.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class AdditionalUser(
    @SerializedName("UserId") val userId: String,
    @SerializedName("UserName") val userName: String,
)
