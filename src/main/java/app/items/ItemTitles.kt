package app.items

import com.alrolio.jellywave.data.models.items.Item

/** The title the player shows: "Series S1:E2 – Name" for an episode, otherwise the item's name. */
fun Item.displayTitle(): String {
    val season = parentIndexNumber
    val episode = indexNumber
    return if (seriesName != null && season != null && episode != null) {
        "$seriesName S$season:E$episode \u2013 ${name.orEmpty()}"
    } else {
        name.orEmpty()
    }
}
