package app.itemdetail

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.widget.compat.NetworkState

/**
 * First entry of the item-detail list, drawn from the item's request state. Declared here so the
 * login area builds; the detail area fills in its content.
 */
@Composable
fun ItemDetailContent(
    context: Context,
    navController: NavHostController,
    itemState: NetworkState<Any>,
    paddingValues: PaddingValues,
) {
}
