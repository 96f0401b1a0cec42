/*
 * Gson model for one image offered by a remote provider.
 */
package com.alrolio.jellywave.data.models

import com.google.gson.annotations.SerializedName

/**
 * Height, width, rating and vote count are held as Strings, so callers must parse them before
 * doing arithmetic.
 */
data class RemoteImage(
    @SerializedName("ProviderName")
    val providerName: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Height")
    val height: String,
    @SerializedName("Width")
    val width: String,
    @SerializedName("CommunityRating")
    val communityRating: String,
    @SerializedName("VoteCount")
    val voteCount: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("RatingType")
    val ratingType: String
)
