/*
 * Gson-mapped condition naming a property, a condition string and a value, plus whether it must
 * hold.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class ApplyCondition(
    @SerializedName("Condition") val condition: String,
    @SerializedName("IsRequired") val isRequired: Boolean,
    @SerializedName("Property") val property: String,
    @SerializedName("Value") val value: String,
)
