package com.alrolio.jellywave.data.models.items

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so a missing value stays null and does not fail parcelling.
 */
@Parcelize
data class Art(
    @b_2("property1") val property1: String?,
    @b_2("property2") val property2: String?
): Parcelable
