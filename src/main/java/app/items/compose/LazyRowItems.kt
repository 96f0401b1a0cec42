/*
 * Adds one lazy-list entry per element of items, each rendered by LazyRowNavItem with
 * navController.
 */
package app.items.compose

import androidx.navigation.NavController
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.itemdetail.ItemKeyProvider as ListKeySelector

class LazyRowItems(
    val items: List<*>,
    val navController: NavController,
    val variant: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            // Variant 0 keys entries through ListKeySelector(8, items) and renders with 0. Any
            // other variant, such as 1 or 5, falls back to position-based keys and renders with 2.
            0 -> scope.items(items, key = ListKeySelector(8, items)) { item ->
                LazyRowNavItem(item, navController, 0)
            }
            // Rows of this kind have no stable key
            else -> scope.items(items) { item ->
                LazyRowNavItem(item, navController, 2)
            }
        }
    }
}
