/*
 * Draws a movie list screen as a class that is itself a composable taking the caller's padding.
 * Constructor values are read on each composition. The MutableState ones trigger recomposition
 * when they change, and isLoading and listType only change with a new instance. Picker choices go
 * to ItemsViewModel methods rather than writing the picker states directly. Top to bottom it shows
 * an optional picker row, the item content, a playlist dialog, a rename dialog, an options dialog
 * and a loading placeholder.
 */
package app.data.jobs

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.EmergencyRecording
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.ManageAccounts
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.itemdetail.showPlaylistDialog
import app.itemdetail.showRenamePlaylistDialog
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder

/**
 * Extending the composable function type lets an instance be passed wherever a composable content
 * lambda taking PaddingValues is expected.
 */
class MovieListScreen(
    private val navigator: NavHostController,
    private val itemsState: ContentState,
    private val viewModel: ItemsViewModel,
    private val listType: String?,
    private val parentId: String?,
    private val genreId: String?,
    private val studio: String?,
    private val tags: String?,
    private val isLoading: Boolean,
    private val selectionMode: MutableState<Boolean>,
    private val sortOrder: MutableState<SortOrder>,
    private val context: Context,
    private val movieFilter: MutableState<MovieFilter>,
    private val genres: MutableState<Array<String>?>,
    private val ratings: MutableState<Array<String>?>,
    private val years: MutableState<Array<String>?>,
    private val selectedIds: MutableState<Set<String>>,
    private val isSearching: MutableState<Boolean>,
    private val showSearch: MutableState<Boolean>,
    private val searchText: MutableState<String?>,
    private val hint: MutableState<String?>,
    private val enabled: MutableState<Boolean>,
    private val showFab: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Runs on every recomposition, so all the state reads below are repeated each time any of them
     * changes.
     */
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The incoming padding is applied once to the column, so every child below is inset by it.
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
        // The picker row is composed only outside selection mode. The selection state itself
        // is handed to showItemsContent below.
        if (!selectionMode.value) {
        // Horizontal scrolling lets up to five pickers overflow the screen width. The scroll state
        // is remembered only while the row is composed, so entering selection mode and leaving it
        // resets the row to its start.
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp).horizontalScroll(
                    rememberScrollState()
                ), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Sorting and filtering are not offered for similar items or playlists
            if (listType != "p-similar" && listType?.lowercase() != "playlist") {
                // The highlighted choice comes from sortOrder, which this screen never writes. A
                // pick only calls selectSortOrder.
                showOptionPicker(
                    optionsTitle = stringResource(R.string.sort_by),
                    icon = Icons.Filled.SortByAlpha,
                    options = SortOrder.entries.toTypedArray(),
                    selectedOption = sortOrder.value,
                    labelProvider = { order ->
                        getTranslatedLabel(context, order)
                    },
                    onOptionSelected = { newSort ->
                        viewModel.selectSortOrder(newSort)
                    }
                )
            }
            // Uses the same check as the sort picker, so the two pickers appear or disappear
            // together. A null listType shows both, and "Playlist" hides both because it is
            // lowercased first. Only the exact string "p-similar" hides them, so "P-Similar" shows
            // them.
            if (listType != "p-similar" && listType?.lowercase() != "playlist") {
                showOptionPicker(
                    optionsTitle = stringResource(R.string.filters),
                    icon = Icons.Filled.FilterList,
                    options = MovieFilter.entries.toTypedArray(),
                    selectedOption = movieFilter.value,
                    labelProvider = { order ->
                        getTranslatedLabel(context, order)
                    },
                    onOptionSelected = { filter ->
                        viewModel.selectMovieFilter(filter)
                    }
                )
            }
            // A null or empty array hides this picker rather than showing one with no choices. The
            // same rule applies to ratings and years.
            genres.value?.takeIf { it.isNotEmpty() }?.let { gen ->
                showOptionPicker(
                    optionsTitle = stringResource(R.string.genre),
                    icon = Icons.Filled.EmergencyRecording,
                    options = gen,
                    selectedOption = viewModel.selectedGenres.value,
                    labelProvider = { gen -> gen },
                    onOptionSelected = { filter ->
                        viewModel.applyGenre(filter)
                    }
                )
            }
            // Ratings are shown as raw strings. The highlighted value comes from
            // viewModel.selectedRating rather than from the ratings state.
            ratings.value?.takeIf { it.isNotEmpty() }?.let { acc ->
                showOptionPicker(
                    optionsTitle = stringResource(R.string.profile),
                    icon = Icons.Filled.ManageAccounts,
                    options = acc,
                    selectedOption = viewModel.selectedRating.value,
                    labelProvider = { gen -> gen },
                    onOptionSelected = { filter ->
                        viewModel.applyRating(filter)
                    }
                )
            }
            // Years work like genres: the raw strings are the labels, and applyYears receives the
            // picked value.
            years.value?.takeIf { it.isNotEmpty() }?.let { gen ->
                showOptionPicker(
                    optionsTitle = stringResource(R.string.release_years),
                    icon = Icons.Filled.DateRange,
                    options = gen,
                    selectedOption = viewModel.selectedYears.value,
                    labelProvider = { gen -> gen },
                    onOptionSelected = { filter ->
                        viewModel.applyYears(filter)
                    }
                )
            }
        }}
        // Composed in both modes, unlike the picker row. The first callback toggles one id, and
        // the second hands listType along to startSelection.
        showItemsContent(
            navigator,
            itemsState,
            null,
            selectionMode.value,
            selectedIds.value,
            { viewModel.toggleSelection(it) },
            { startSelection(viewModel, listType, it) },
            {
                // The scroll position is keyed by the first non-null of parentId, genreId, studio,
                // tags and listType. For example, with parentId null and genreId "Drama" the key
                // is "Drama". If all five are null, null is passed.
                viewModel.onEndReached(
                    parentId ?: (genreId ?: (studio ?: (tags ?: listType)))
                )
            }
        )
        // Shows the playlist dialog while isSearching is true, with a snapshot of the selected ids
        // as a list. Dismissing it only clears isSearching, so the selection itself stays.
        showPlaylistDialog(
            visible = isSearching.value,
            itemIds = selectedIds.value.toList(),
            onDismiss = { isSearching.value = false },
            itemsViewModel = null
        )
        // The rename dialog is composed only while showSearch is true, so closing it removes it
        // entirely.
        if (showSearch.value) {
            // A null searchText is passed as an empty string. The save action ignores its three
            // arguments and calls finishRename with the view model and showSearch.
            showRenamePlaylistDialog(
                searchText.value ?: "",
                hint.value,
                enabled.value,
                onDismiss = { showSearch.value = false },
                saveAction = { _, _, _ -> finishRename(viewModel, showSearch) }
            )
        }
        // Visibility follows showFab. Each pick builds a new OptionActions from the same states
        // that drive the dialogs above and immediately invokes it with the chosen option.
        showOptionsDialog(
            showFab.value,
            onDismiss = { showFab.value = false },
            onOptionSelected = {
                OptionActions(
                    searchText,
                    viewModel,
                    itemsState,
                    isSearching,
                    hint,
                    enabled,
                    showSearch
                )(it)
            }

        )

        // The placeholder is added after all other content. Because isLoading is a constructor
        // value, it only disappears when a new instance is composed.
        if (isLoading) {
            showPlaceholderImage()
        }
        }
    }
}
