/*
 * Gson fills this immutable model from a JSON user object, matching each property to the
 * capitalized key in its SerializedName annotation. Every property is nullable, so a key missing
 * from the payload leaves that property null instead of failing the parse.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

/**
 * The dates arrive as raw strings, so callers must parse lastActivityDate and lastLoginDate
 * themselves.
 */
data class User(
    @field:SerializedName("Configuration")
    val configuration: Configuration?,
    @field:SerializedName("EnableAutoLogin")
    val enableAutoLogin: Boolean?,
    @field:SerializedName("HasConfiguredEasyPassword")
    val hasConfiguredEasyPassword: Boolean?,
    @field:SerializedName("HasConfiguredPassword")
    val hasConfiguredPassword: Boolean?,
    @field:SerializedName("HasPassword")
    val hasPassword: Boolean?,
    @field:SerializedName("Id")
    val id: String?,
    @field:SerializedName("LastActivityDate")
    val lastActivityDate: String?,
    @field:SerializedName("LastLoginDate")
    val lastLoginDate: String?,
    @field:SerializedName("Name")
    val name: String?,
    @field:SerializedName("Policy")
    val policy: Policy?,
    @field:SerializedName("PrimaryImageAspectRatio")
    val primaryImageAspectRatio: Double?,
    @field:SerializedName("PrimaryImageTag")
    val primaryImageTag: String?,
    @field:SerializedName("ServerId")
    val serverId: String?,
    @field:SerializedName("ServerName")
    val serverName: String?
)
