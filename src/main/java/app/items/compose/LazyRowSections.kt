/*
 * Fills a LazyListScope with one LazyRowItem per element of items, passing each one navController
 * and onItemClick. The variant selects a pair of numbers: the first argument to ListKeySelector
 * for the keys and the last argument to LazyRowItem. No two branches share either number.
 */
package app.items.compose

import androidx.navigation.NavController
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.itemdetail.ItemKeyProvider as ListKeySelector

class LazyRowSections(
    val items: List<*>,
    val navController: NavController,
    val onItemClick: (Any?) -> Unit,
    val variant: Int
) : Function1<LazyListScope, Unit> {

    /**
     * This constructor takes onItemClick before navController and only reorders them into the
     * primary constructor, so callers can pass either order.
     */
    constructor(items: List<*>, onItemClick: (Any?) -> Unit, navController: NavController, variant: Int) :
        this(items, navController, onItemClick, variant)

    override fun invoke(scope: LazyListScope) {
        // Every branch supplies keys, which lets Compose keep per-entry state when entries move.
        // For example, variant 3 keys with 9 and renders with 6. Any value outside 0 to 6,
        // negative ones included, takes the else branch with 4 and 0.
        when (variant) {
            0 -> scope.items(items, key = ListKeySelector(7, items)) { item ->
                LazyRowItem(item, navController, onItemClick, 7)
            }
            1 -> scope.items(items, key = ListKeySelector(5, items)) { item ->
                LazyRowItem(item, navController, onItemClick, 3)
            }
            2 -> scope.items(items, key = ListKeySelector(6, items)) { item ->
                LazyRowItem(item, navController, onItemClick, 1)
            }
            3 -> scope.items(items, key = ListKeySelector(9, items)) { item ->
                LazyRowItem(item, navController, onItemClick, 6)
            }
            4 -> scope.items(items, key = ListKeySelector(1, items)) { item ->
                LazyRowItem(item, navController, onItemClick, 5)
            }
            5 -> scope.items(items, key = ListKeySelector(2, items)) { item ->
                LazyRowItem(item, navController, onItemClick, 4)
            }
            6 -> scope.items(items, key = ListKeySelector(3, items)) { item ->
                LazyRowItem(item, navController, onItemClick, 2)
            }
            else -> scope.items(items, key = ListKeySelector(4, items)) { item ->
                LazyRowItem(item, navController, onItemClick, 0)
            }
        }
    }
}
