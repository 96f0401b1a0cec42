package navigation

import androidx.navigation.NavController
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.People

/** The items-list kinds of the "view all" links, by the section name the detail screen gives them. */
private val sectionKinds = mapOf(
    "Similar" to "p-similar",
    "Movies" to "p-movies",
    "Series" to "p-series",
    "Episodes" to "p-episodes",
    "MusicVideos" to "p-musicvideo",
)

/**
 * Opens what a detail-screen link points at. A list kind ("p-similar", "p-movies", ...) in [sectionName] opens that
 * list for the item [seriesId]; a section name in [seriesId] ("Similar", "Movies", ...) opens that list for the item
 * [sectionName]; anything else opens the details of the item [seriesId] (its type is read from the item itself, a
 * missing section name standing for a person).
 */
fun NavController.navigate(seriesId: String?, sectionName: String?) {
    val kind = sectionKinds[seriesId]
    when {
        sectionName != null && sectionName.startsWith("p-") ->
            navigate("items/$seriesId/null/null/null/$sectionName/null")
        kind != null -> navigate("items/$sectionName/null/null/null/$kind/null")
        seriesId != null -> navigate("movie_details/$seriesId/${if (sectionName == null) "Person" else "Item"}")
    }
}

/** Opens the details of [item], or of [person], whichever is given. */
fun navigateItem(navController: NavController, item: Item? = null, person: People? = null) {
    when {
        item != null -> navController.navigate("movie_details/${item.id}/${item.type}")
        person != null -> navController.navigate("movie_details/${person.id}/${person.type ?: "Person"}")
    }
}
