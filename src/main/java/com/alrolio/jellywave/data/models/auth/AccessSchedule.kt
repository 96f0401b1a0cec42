/*
 * Gson-mapped schedule entry tying a user id to a day string and an integer start and end hour.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class AccessSchedule(
    @SerializedName("DayOfWeek") val dayOfWeek: String,
    @SerializedName("EndHour") val endHour: Int,
    @SerializedName("Id") val id: Int,
    @SerializedName("StartHour") val startHour: Int,
    @SerializedName("UserId") val userId: String,
)
