package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * A plain class with private fields, so toString never prints the password.
 */
class AuthByNameReq(
    @b_2("Username") private val username: String,
    @b_2("Pw") private val password: String,
)
