package app.itemdetail

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.items.compose.ItemHeroDetails
import app.widget.compat.NetworkState

/**
 * First entry of the item-detail list, drawn from the item's request state: the hero header (backdrop, poster,
 * year, rating, time left, a person's dates and links).
 */
@Composable
fun ItemDetailContent(
    context: Context,
    navController: NavHostController,
    itemState: NetworkState<Any>,
    paddingValues: PaddingValues,
) {
    ItemHeroDetails(context, navController, itemState, paddingValues)
}
