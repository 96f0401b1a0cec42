/*
 * Adds item-screen buttons to an enclosing row. They are an optional navigation button, plus an
 * options button and a ModalMenu that receives menuItems, hasMenu and onItemClick.
 */
package app.items.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.items.compose.ItemModel as MenuOption

@Composable
fun RowScope.ItemTopAppBar(
    hasNavigation: Boolean,
    onNavigationClick: () -> Unit,
    itemType: String,
    onClick: () -> Unit,
    menuItems: Array<MenuOption>,
    hasMenu: Boolean,
    onItemClick: (MenuOption) -> Unit,
    canShowOptions: Boolean
) {
    // Header with navigation icon
    if (hasNavigation) {
        IconButton(onClick = onNavigationClick) {
            ExternalLinkIcon(canShowOptions)
        }
    }

    // Options button and menu for movies and episodes
    if (itemType == "Movie" || itemType == "Episode") {
        // The type check is an exact, case-sensitive string match, so a value like "movie" gets
        // neither the button nor the menu.
        IconButton(onClick = { onClick() }, content = ItemOptionsIcon)
        ModalMenu(menuItems, hasMenu, onItemClick)
    }
}
