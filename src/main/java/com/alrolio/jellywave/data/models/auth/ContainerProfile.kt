/*
 * Describes a container profile as Gson-mapped JSON, reusing the Condition type so its condition
 * list parses the same way as CodecProfile's.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class ContainerProfile(
    @SerializedName("Conditions")
    val conditions: List<Condition>,
    @SerializedName("Container")
    val container: String,
    @SerializedName("SubContainer")
    val subContainer: String,
    @SerializedName("Type")
    val type: String
)
