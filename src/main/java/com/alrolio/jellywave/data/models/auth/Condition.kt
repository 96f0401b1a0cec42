/*
 * Holds one JSON condition entry, mapping its Condition, IsRequired, Property and Value keys onto
 * these four properties.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class Condition(
    @SerializedName("Condition")
    val condition: String,
    @SerializedName("IsRequired")
    val isRequired: Boolean,
    @SerializedName("Property")
    val property: String,
    @SerializedName("Value")
    val value: String
)
