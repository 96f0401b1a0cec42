/*
 * Holds the Images JSON array as a list of RemoteImage entries.
 */
package com.alrolio.jellywave.data.models

import com.google.gson.annotations.SerializedName

data class RemoteImages(
    @SerializedName("Images")
    val images: List<RemoteImage>
)
