/*
 * Lists the fields a movie list can be sorted by, each tied to a string resource for its label.
 */
package com.alrolio.jellywave.data.models.filter

import androidx.annotation.StringRes
import com.alrolio.jellywave.R

/**
 * The StringRes annotation lets lint check that labelRes is a string resource ID.
 */
enum class MovieFilter(@param:StringRes val labelRes: Int) {
    Name(R.string.name),
    Random(R.string.es),
    CommunityRating(R.string.community_rating),
    CriticsRating(R.string.critic_ratings),
    DateCreated(R.string.date_created),
    DatePlayed(R.string.date_played),
    OfficialRating(R.string.officia_rating),
    PlayCount(R.string.play_count),
    PremiereDate(R.string.premiere_date),
    Runtime(R.string.runtime),
    IndexNumber(R.string.index_number)
}
