package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * No check ties startHour to endHour; any Int pair is kept.
 */
data class AccessSchedule(
    @b_2("DayOfWeek") val dayOfWeek: String,
    @b_2("EndHour") val endHour: Int,
    @b_2("Id") val id: Int,
    @b_2("StartHour") val startHour: Int,
    @b_2("UserId") val userId: String,
)
