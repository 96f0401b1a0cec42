package app.items.compose

import androidx.navigation.NavController
import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.People

/** Opens the details of [item] (route movie_details/{itemId}/{type}). */
fun NavController.navigateToItem(item: Item) {
    navigate("movie_details/${item.id}/${item.type}")
}

/** Opens the details of the person [person]. */
fun NavController.navigatePerson(person: People) {
    navigate("movie_details/${person.id}/${person.type ?: "Person"}")
}

/**
 * Opens the items list of the library or collection [parentId] (route items/{parentId}/{genreId}/{tags}/{studio}/
 * {type}/{title}); the sort choices are left to the list screen.
 */
fun NavController.navigateToCollection(
    parentId: String,
    sortBy: MovieFilter?,
    sortOrder: SortOrder?,
    collectionType: String?,
    collectionName: String?
) {
    navigate("items/$parentId/null/null/null/$collectionType/$collectionName")
}

/**
 * Opens the items list (route items/{parentId}/{genreId}/{tags}/{studio}/{type}/{title}) of the given parent,
 * genre id or tags, limited to the item types [type] (comma-separated); a null part is passed as an empty argument.
 */
fun navigateToItems(navController: NavController, parentId: String?, genreId: String?, tags: String?, type: String?, title: String?) {
    navController.navigate("items/$parentId/$genreId/$tags/null/$type/$title")
}
