package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Equality covers all four fields, so duplicate conditions compare equal.
 */
data class Condition(
    @b_2("Condition")
    val condition: String,
    @b_2("IsRequired")
    val isRequired: Boolean,
    @b_2("Property")
    val property: String,
    @b_2("Value")
    val value: String
)
