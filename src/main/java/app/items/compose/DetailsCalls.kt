package app.items.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.alrolio.jellywave.data.models.items.Item
import g0.Composables

/** The item details composables in the form compiled code calls them. */
object DetailsCalls {
    /** The item's details header. */
    @Suppress("UNUSED_PARAMETER")
    fun ItemDetailsContent(item: Item, navController: NavController, composer: Composer, changed: Int) =
        Composables.run(composer) { ItemHeader(item, navController) }
}
