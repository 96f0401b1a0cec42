/*
 * Holds one codec profile for Gson to convert to and from JSON, binding each property to the
 * capitalized key in its SerializedName annotation, including lists of nested conditions.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class CodecProfile(
    @SerializedName("ApplyConditions")
    val applyConditions: List<ApplyCondition>,
    @SerializedName("Codec")
    val codec: String,
    @SerializedName("Conditions")
    val conditions: List<Condition>,
    @SerializedName("Container")
    val container: String,
    @SerializedName("SubContainer")
    val subContainer: String,
    @SerializedName("Type")
    val type: String
)
