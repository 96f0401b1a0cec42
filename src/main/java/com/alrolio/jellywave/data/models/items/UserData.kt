package com.alrolio.jellywave.data.models.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** User-specific state of an item. */
@Suppress("unused")
@Parcelize
data class UserData(
    /** Is item as favorite. */
    @SerializedName("IsFavorite")
    val isFavorite: Boolean?,

    /** Item id. */
    @SerializedName("ItemId")
    val itemId: String?,

    /** Key of this item. */
    @SerializedName("Key")
    val key: String?,

    /** Date of last played item. */
    @SerializedName("LastPlayedDate")
    val lastPlayedDate: String?,

    /** Custom Likes. */
    @SerializedName("Likes")
    val likes: Boolean?,

    /** Item play count. */
    @SerializedName("PlayCount")
    val playCount: Int?,

    /** Item playback position in ticks. */
    @SerializedName("PlaybackPositionTicks")
    val playbackPositionTicks: Long?,

    /** Is item played. */
    @SerializedName("Played")
    val played: Boolean?,

    /** Item played percentage amount. */
    @SerializedName("PlayedPercentage")
    val playedPercentage: Double?,

    /** Item rating number. */
    @SerializedName("Rating")
    val rating: Int?,

    /** Number of unplayed items. */
    @SerializedName("UnplayedItemCount")
    val unPlayedItemCount: Int,
) : Parcelable
