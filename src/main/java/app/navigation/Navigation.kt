package app.navigation

import androidx.navigation.NavController
import com.alrolio.jellywave.data.models.items.Item

/** Opens the detail screen of [item] (route movie_details/{itemId}/{type}). */
fun navigateToItem(navController: NavController, item: Item) {
    navController.navigate("movie_details/${item.id}/${item.type}")
}
