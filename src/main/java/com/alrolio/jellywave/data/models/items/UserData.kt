package com.alrolio.jellywave.data.models.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as SerialName

/** User-specific state of an item. */
@Suppress("unused")
@Parcelize
data class UserData(
    /** Is item as favorite. */
    @SerialName("IsFavorite")
    val isFavorite: Boolean?,

    /** Item id. */
    @SerialName("ItemId")
    val itemId: String?,

    /** Key of this item. */
    @SerialName("Key")
    val key: String?,

    /** Date of last played item. */
    @SerialName("LastPlayedDate")
    val lastPlayedDate: String?,

    /** Custom Likes. */
    @SerialName("Likes")
    val likes: Boolean?,

    /** Item play count. */
    @SerialName("PlayCount")
    val playCount: Int?,

    /** Item playback position in ticks. */
    @SerialName("PlaybackPositionTicks")
    val playbackPositionTicks: Long?,

    /** Is item played. */
    @SerialName("Played")
    val played: Boolean?,

    /** Item played percentage amount. */
    @SerialName("PlayedPercentage")
    val playedPercentage: Double?,

    /** Item rating number. */
    @SerialName("Rating")
    val rating: Int?,

    /** Number of unplayed items. */
    @SerialName("UnplayedItemCount")
    val unPlayedItemCount: Int,
) : Parcelable
