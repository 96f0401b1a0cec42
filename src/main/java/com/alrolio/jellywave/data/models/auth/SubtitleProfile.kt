/*
 * Holds one subtitle profile as Gson reads it from JSON, mapping each PascalCase key through
 * @SerializedName onto a non-null String property.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

data class SubtitleProfile(
    @SerializedName("Container")
    val container: String,
    @SerializedName("DidlMode")
    val didlMode: String,
    @SerializedName("Format")
    val format: String,
    @SerializedName("Language")
    val language: String,
    @SerializedName("Method")
    val method: String
)
