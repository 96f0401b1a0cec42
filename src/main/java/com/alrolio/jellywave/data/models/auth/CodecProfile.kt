package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-nullable, and equality compares all fields, including list contents.
 */
data class CodecProfile(
    @b_2("ApplyConditions")
    val applyConditions: List<ApplyCondition>,
    @b_2("Codec")
    val codec: String,
    @b_2("Conditions")
    val conditions: List<Condition>,
    @b_2("Container")
    val container: String,
    @b_2("SubContainer")
    val subContainer: String,
    @b_2("Type")
    val type: String
)
