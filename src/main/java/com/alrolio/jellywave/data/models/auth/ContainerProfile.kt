package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as CodecProfile minus codec and applyConditions; conditions reuse Condition.
 */
data class ContainerProfile(
    @b_2("Conditions")
    val conditions: List<Condition>,
    @b_2("Container")
    val container: String,
    @b_2("SubContainer")
    val subContainer: String,
    @b_2("Type")
    val type: String
)
