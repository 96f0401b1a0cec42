/*
 * Gson still writes these private fields, keyed Username and Pw.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

class AuthByNameReq(
    @SerializedName("Username") private val username: String,
    @SerializedName("Pw") private val password: String,
)
