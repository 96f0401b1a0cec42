package j7

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.itemdetail.ItemDetailViewModel
import app.items.compose.ItemMetadata
import com.alrolio.jellywave.data.models.items.Item
import g0.Composables

/** The item detail's metadata section in the form that passes a composer. */
object c_2 {
    /** [ItemMetadata] of the item with its genres and tags. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun k(
        navController: NavController, metadataHolder: ItemDetailViewModel, item: Item?, genres: ArrayList<*>?, tags: ArrayList<*>?,
        composer: Composer, changed: Int
    ) = Composables.run(composer) {
        ItemMetadata(navController, metadataHolder, item, genres as ArrayList<String>?, tags as ArrayList<String>?)
    }
}
