/*
 * Gson model for one image record, mapping the JSON's capitalised keys onto Kotlin properties.
 */
package com.alrolio.jellywave.data.models

import com.google.gson.annotations.SerializedName

/**
 * The height, width and size fields are Ints, while the tag and path fields are Strings.
 */
data class ImagesItem(
    @SerializedName("BlurHash")
    val blurHash: String,
    @SerializedName("Height")
    val height: Int,
    @SerializedName("ImageIndex")
    val imageIndex: Int,
    @SerializedName("ImageTag")
    val imageTag: String,
    @SerializedName("ImageType")
    val imageType: String,
    @SerializedName("Path")
    val path: String,
    @SerializedName("Size")
    val size: Int,
    @SerializedName("Width")
    val width: Int
)
