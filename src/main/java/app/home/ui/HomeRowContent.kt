/*
 * Renders the items of a loaded content state as lazy list entries. The class is itself a function
 * on LazyListScope, so an instance can be passed directly as a LazyRow's content, as TitledSection
 * does with kind 0.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import app.state.ContentState
import app.widget.compat.NetworkState.Success as NetworkSuccess
import app.items.compose.ItemRowContent
import androidx.navigation.NavHostController

/**
 * Lazy list builder that emits one ItemRowContent per item, all sharing the same press callback
 * and nav controller.
 */
class HomeRowContent(
    val itemsState: ContentState,
    val onItemPress: (Item) -> Unit,
    val navController: NavHostController,
    val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        when (kind) {
            0 -> {
                // The state is cast to a success without a check, so callers must only pass loaded
                // states; TitledSection returns early otherwise. A null value or a null items list
                // returns here, and the row stays empty.
                val items = ((itemsState as NetworkSuccess).value as Items?)?.items ?: return
                // Each item gets its own ItemRowContent, and all of them share the same press
                // callback and nav controller.
                lazyScope.items(items) { item ->
                    ItemRowContent(item, onItemPress, navController)
                }
            }
            else -> {
                val items = ((itemsState as NetworkSuccess).value as Items?)?.items ?: return
                lazyScope.items(items) { item ->
                    ItemRowContent(item, onItemPress, navController)
                }
            }
        }
    }
}
