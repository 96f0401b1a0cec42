/*
 * Maps JSON "Id" and "Name" to strings declared non-null, unlike the nullable fields of the other
 * models here; Parcelable.
 */
package com.alrolio.jellywave.data.models.items

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Studio(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String
) : Parcelable
