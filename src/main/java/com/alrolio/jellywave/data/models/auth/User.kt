package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a response missing any key still builds a User. Callers must
 * null-check each value, including id and policy.
 */
data class User(
    @field:b_2("Configuration")
    val configuration: Configuration?,
    @field:b_2("EnableAutoLogin")
    val enableAutoLogin: Boolean?,
    @field:b_2("HasConfiguredEasyPassword")
    val hasConfiguredEasyPassword: Boolean?,
    @field:b_2("HasConfiguredPassword")
    val hasConfiguredPassword: Boolean?,
    @field:b_2("HasPassword")
    val hasPassword: Boolean?,
    @field:b_2("Id")
    val id: String?,
    @field:b_2("LastActivityDate")
    val lastActivityDate: String?,
    @field:b_2("LastLoginDate")
    val lastLoginDate: String?,
    @field:b_2("Name")
    val name: String?,
    @field:b_2("Policy")
    val policy: Policy?,
    @field:b_2("PrimaryImageAspectRatio")
    val primaryImageAspectRatio: Double?,
    @field:b_2("PrimaryImageTag")
    val primaryImageTag: String?,
    @field:b_2("ServerId")
    val serverId: String?,
    @field:b_2("ServerName")
    val serverName: String?
)
