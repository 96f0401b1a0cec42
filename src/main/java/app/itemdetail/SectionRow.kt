package app.itemdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.items.compose.EpisodesSection
import app.items.compose.MoviesRow
import app.items.compose.MoviesSection
import app.items.compose.MusicVideosSection
import app.items.compose.SeriesSection
import app.nav.ScreenNavigator
import app.state.ContentState
import app.ui.actions.SelectStateAction

class SectionRow(
    private val parentId: String,
    private val state: ContentState,
    private val navigator: ScreenNavigator,
    private val selectedState: MutableState<*>,
    private val whichOne: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Each remember has no keys, so the action keeps the selectedState from the first composition.
     * A different selectedState passed on recomposition is not picked up.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = when(whichOne) {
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

        // whichOne 0 gives the compact MoviesRow. Any value outside 0 to 3, such as the 4 used by
        // ItemDetailContent, gives MoviesSection.
        0 -> MoviesRow(parentId, state, navigator, remember { SelectStateAction(selectedState, 15) })
        else -> MoviesSection(parentId, state, navigator, remember { SelectStateAction(selectedState, 14) })
    }
}
