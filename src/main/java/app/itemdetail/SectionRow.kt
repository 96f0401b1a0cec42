/*
 * Picks one of five media rows for a parent id by kind. Each row gets the same NetworkState and
 * navigator, plus a select action built over the shared selectedState.
 */
package app.itemdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.items.compose.EpisodesSection
import app.items.compose.MoviesRow
import app.items.compose.SimilarSection
import app.items.compose.MusicVideosSection
import app.items.compose.SeriesSection
import androidx.navigation.NavController
import app.widget.compat.NetworkState
import app.ui.actions.SelectStateAction

class SectionRow(
    private val parentId: String,
    private val state: NetworkState<*>,
    private val navigator: NavController,
    private val selectedState: MutableState<*>,
    private val kind: Int
) {
    /**
     * The scope is not read. Each remember has no keys, so the select action made on first
     * composition is reused on later ones.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) = when(kind) {
        // Kinds 1 to 3 use sections that take an extra true argument, while 0 and all other values
        // use the shorter argument list.
        1 -> SeriesSection(
            parentId,
            true,
            state,
            navigator,
            remember { SelectStateAction(selectedState, 12) },
        )

        2 -> EpisodesSection(
            parentId,
            true,
            state,
            navigator,
            remember { SelectStateAction(selectedState, 11) },
        )

        3 -> MusicVideosSection(
            parentId,
            true,
            state,
            navigator,
            remember { SelectStateAction(selectedState, 9) },
        )

        // kind 0 gives the compact MoviesRow. Any value outside 0 to 3, such as the 4 used by
        // ItemDetailContent, gives SimilarSection.
        0 -> MoviesRow(parentId, state, navigator, remember { SelectStateAction(selectedState, 15) })
        else -> SimilarSection(parentId, state, navigator, remember { SelectStateAction(selectedState, 14) })
    }
}
