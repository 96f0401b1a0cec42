/*
 * Builds the top bar of a browse screen, choosing between two bars by the current selection mode.
 * The selection toolbar takes its selected count from selectedIds and its item count from
 * itemsState. Its clear and dismiss callbacks write straight into the ItemsViewModel states. The
 * other bar shows the header title with maxItems and a back icon driven by navigator. Its filter
 * actions receive the sort, genre, rating, year and filter option states along with the view
 * model.
 */
package app.data.jobs

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.widget.compat.NetworkState.Success as NetworkSuccess
import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder

/**
 * Reading selectionMode.value here makes Compose recompose when it changes, so flipping the flag
 * swaps the whole bar. For example, with three selected ids and a NetworkSuccess list of 20 items,
 * the toolbar is shown with 3 and 20.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowseContent(
    itemsState: ContentState,
    listType: String?,
    viewModel: ItemsViewModel,
    screenTitle: String?,
    selectionMode: MutableState<Boolean>,
    selectedIds: MutableState<Set<String>>,
    movieFilter: MutableState<MovieFilter?>,
    headerTitle: String,
    maxItems: Int,
    navigator: NavController,
    sortOptions: MutableState<SortOrder?>,
    genres: MutableState<String?>,
    ratings: MutableState<String?>,
    years: MutableState<String?>,
    filterOptions: MutableState<FilterOptions?>
) {
    // selectionMode.value chooses the bar. True shows the selection toolbar and false shows the titled
    // TopAppBar with filter actions.
    if (selectionMode.value)
        // The item count is 0 unless the state is NetworkSuccess. The playlist flag matches
        // listType in any letter case.
        showSelectionToolbar(
            selectedCount = selectedIds.value.size,
            itemCount = (itemsState as? NetworkSuccess)?.data?.size ?: 0,
            isPlaylist = listType?.lowercase() == "playlist",
            onClearSelection = { viewModel.selectedEntryIds.value = emptySet() },
            onClearSort = { viewModel.sortOptionsState.value = null },
            onClearFilter = { viewModel.selectedFilter.value = null },
            onClearGenre = { viewModel.selectedGenres.value = null },
            onClearYear = { viewModel.selectedYears.value = null },
            onClearRating = { viewModel.selectedRating.value = null },
            onDismissMenu = { viewModel.menuVisibleState.value = false }
        )
    else
        TopAppBar(
            title = { HeaderTitle(headerTitle, maxItems) },
            navigationIcon = { BackNavigationIcon(navigator) },
            actions = { FilterActions(sortOptions, genres, ratings, years, filterOptions, viewModel) }
        )
}
