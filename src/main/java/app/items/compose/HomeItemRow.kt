package app.items.compose

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.home.ui.ItemPosterCard
import com.alrolio.jellywave.data.models.items.Item

/**
 * One entry of a home row: the item's poster card. A tap opens the item's details; a long-press
 * passes the item to [onItemPress].
 */
@Composable
fun ItemRowContent(item: Item, onItemPress: (Item) -> Unit, navController: NavHostController) {
    ItemPosterCard(
        item = item,
        modifier = Modifier.width(160.dp),
        onClick = { navController.navigate("movie_details/${it.id}/${it.type}") },
        onLongClick = onItemPress
    )
}
