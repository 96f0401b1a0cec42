package app.itemdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.items.compose.EpisodesColumn
import app.items.compose.ItemMetadata
import app.items.compose.MoviesSection
import app.items.compose.NextUpSection
import app.items.compose.SeasonsSection
import app.ui.actions.SelectStateAction
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.items.Item

/**
 * A row of the item detail list made from one request's state; [kind] picks it: 0 a season's episodes, 1 a box
 * set's items, 2 a series' seasons, any other value a series' next up. A long press puts an item in [selectedState].
 */
class ItemRowSection(
    private val state: NetworkState<*>,
    private val navigator: NavController,
    private val selectedState: MutableState<*>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val onSelect = remember(selectedState) { SelectStateAction(selectedState, kind) }
        when (kind) {
            0 -> EpisodesColumn(state, navigator, onSelect)
            1 -> MoviesSection(state, navigator, onSelect)
            2 -> SeasonsSection(state, navigator, onSelect)
            else -> NextUpSection(state, navigator, onSelect)
        }
    }
}

/** The item's genres and the two name lists (directors and writers) of the item detail list, as chips. */
class MediaDetailsContent(
    private val navigator: NavController,
    private val viewModel: ItemDetailViewModel,
    private val item: Item?,
    private val firstNames: ArrayList<*>,
    private val secondNames: ArrayList<*>,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ItemMetadata(navigator, viewModel, item, firstNames as ArrayList<String>, secondNames as ArrayList<String>)
    }
}
