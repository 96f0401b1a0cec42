/*
 * Draws the pieces of the browse list screen: item cards in an adaptive grid that asks for more
 * when its last cell composes, an options bottom sheet of PlaybackAction entries, option-picker
 * chips, a selection-mode top bar and a clear-filters button. Callers own the state and pass it in
 * along with callbacks; showItemsContent only reports taps, long presses and the end of the list.
 * showSelectionToolbar and FilterActions also act on the ItemsViewModel directly. The only state
 * kept here is the expanded flag of each picker menu and of the toolbar menu.
 */
package app.data.jobs

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FilterListOff
import androidx.compose.material.icons.filled.PlaylistRemove
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.items.compose.MappedLambda
import app.widget.compat.NetworkState
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder
import com.alrolio.jellywave.data.models.items.Item

/** One grid cell: the item's card; a tap goes to [onClick] and a long press to [onLongClick]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showItemCard(
    item: Item,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean,
    onClick: (Item) -> Unit,
    onLongClick: (Item) -> Unit
) {
    // Padding comes before combinedClickable, so the 4 dp gap around the card takes no taps or
    // long presses.
    Box(modifier.padding(4.dp).combinedClickable(onClick = { onClick(item) }, onLongClick = { onLongClick(item) })) {
        ItemCard(item, enabled, selected)
    }
}

/** The options sheet: one entry per PlaybackAction; picking one reports it, then dismisses. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showOptionsDialog(visible: Boolean, onDismiss: () -> Unit, onOptionSelected: (PlaybackAction) -> Unit) {
    // When not visible, the sheet is not composed at all, so it leaves composition and drops its
    // state.
    if (!visible) return
    // A swipe down or a tap outside the sheet calls onDismiss without reporting any action.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // Entries follow the enum's declaration order, each labelled by its labelRes, and the
        // entry's index goes to PlaybackActionInvoker.
        PlaybackAction.entries.forEachIndexed { index, action ->
            ListItem(
                headlineContent = { Text(stringResource(action.labelRes)) },
                modifier = Modifier.clickable { PlaybackActionInvoker(index, onDismiss, onOptionSelected).invoke() }
            )
        }
    }
}

/** Sets [state] to [value] (a dialog's visibility before its dismiss callback runs). */
fun resetState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Shown in a poster's place while it loads. */
val PosterLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The spinner is centred in the poster's full area, with 24 dp padding.
        CircularProgressIndicator(Modifier.padding(24.dp))
    }
}

/** A chip titled [optionsTitle] (or the chosen option's label) that opens a menu of [options]. */
@Composable
fun <T> showOptionPicker(
    optionsTitle: String,
    icon: ImageVector,
    options: Array<T>,
    selectedOption: T?,
    labelProvider: (T) -> String,
    onOptionSelected: (T) -> Unit
) {
    // This uses remember, not rememberSaveable, so an open menu closes again after a configuration
    // change.
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier.padding(end = 8.dp)) {
        // The chip shows as selected once any option is picked, and its label switches from the
        // title to that option's label.
        FilterChip(
            selected = selectedOption != null,
            onClick = { expanded = true },
            label = { Text(selectedOption?.let(labelProvider) ?: optionsTitle) },
            leadingIcon = { Icon(icon, contentDescription = optionsTitle) }
        )
        // Dismissing closes the menu without calling onOptionSelected.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // A pick closes the menu before reporting the option. The check mark goes on the
            // option equal to selectedOption.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { MappedLambda(labelProvider, option, 1).invoke(currentComposer, 0) },
                    onClick = {
                        expanded = false
                        onOptionSelected(option)
                    },
                    trailingIcon = { if (option == selectedOption) Icon(Icons.Filled.Check, contentDescription = null) }
                )
            }
        }
    }
}

/**
 * Reads the label resource of a SortOrder, or of a MovieFilter in the overload below, through the
 * given Context.
 */
fun getTranslatedLabel(context: Context, order: SortOrder): String = context.getString(order.labelRes)

fun getTranslatedLabel(context: Context, filter: MovieFilter): String = context.getString(filter.labelRes)

/**
 * The list: [header] (if any) above a grid of the loaded items, the error text on failure. [selectionMode] makes a
 * tap go to [onSelect]; a long press goes to [onLongPress]; composing the last cell calls [onEndReached].
 */
@Composable
fun showItemsContent(
    navigator: NavHostController,
    state: ContentState,
    header: (@Composable () -> Unit)?,
    selectionMode: Boolean,
    selectedIds: Set<String>,
    onSelect: (Item) -> Unit,
    onLongPress: (Item) -> Unit,
    onEndReached: () -> Unit
) {
    // The header is composed before the state check, so it also shows while loading and on error.
    header?.invoke()
    // Any state other than Success or Error draws nothing here.
    when (state) {
        is NetworkState.Success -> {
            val items = state.data
            // Adaptive(120.dp) fits as many columns of at least 120 dp as the width allows. For
            // example, a 360 dp width less 12 dp of padding leaves 348 dp, and 348 / 120 gives 2
            // columns of 174 dp.
            LazyVerticalGrid(columns = GridCells.Adaptive(120.dp), modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp)) {
                // Cells have no keys, so each cell is identified by its position, not by its item.
                items(items.size) { index ->
                    ItemListContent(items, selectionMode, onSelect, navigator, onLongPress, selectedIds)
                        .invoke(this, index, currentComposer, 0)
                    // Keyed on items.size, the effect runs once for a given list length when the
                    // last cell composes. After a new page grows the list, the new last cell fires
                    // it again.
                    if (index == items.lastIndex) LaunchedEffect(items.size) { onEndReached() }
                }
            }
        }
        is NetworkState.Error -> Text(
            text = state.error?.asString() ?: "",
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.error
        )
        else -> {}
    }
}

/** The loading placeholder under the list. */
@Composable
fun showPlaceholderImage() {
    // The placeholder is a spinner centred across the full width, padded 24 dp.
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Selection menu entries: select all or none (by [checked]), delete, remove from playlist, clear filters. */
@Composable
fun TextFirst(checked: Boolean) = Text(stringResource(if (checked) R.string.browse_select_none else R.string.browse_select_all))

/**
 * IconFirst matches TextFirst: Deselect when checked, SelectAll otherwise.
 */
@Composable
fun IconFirst(checked: Boolean) = Icon(if (checked) Icons.Filled.Deselect else Icons.Filled.SelectAll, contentDescription = null)

/**
 * Delete, remove from playlist and clear filters have fixed labels, and their icons have no
 * content description.
 */
@Composable
fun TextSecond() = Text(stringResource(R.string.browse_delete))

@Composable
fun IconSecond() = Icon(Icons.Filled.Delete, contentDescription = null)

@Composable
fun TextThird() = Text(stringResource(R.string.browse_remove_from_playlist))

@Composable
fun IconThird() = Icon(Icons.Filled.PlaylistRemove, contentDescription = null)

@Composable
fun TextFourth() = Text(stringResource(R.string.browse_clear_filters))

@Composable
fun IconFourth() = Icon(Icons.Filled.FilterListOff, contentDescription = null)

/**
 * The top bar in selection mode: the count, back (leaves selection mode) and the selection menu. Removing from a
 * playlist runs only when [isPlaylist]; clearing filters calls the five clear callbacks. [viewModel] is the
 * screen's one, which the route created.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSelectionToolbar(
    selectedCount: Int,
    itemCount: Int,
    isPlaylist: Boolean,
    onClearSelection: () -> Unit,
    onClearSort: () -> Unit,
    onClearFilter: () -> Unit,
    onClearGenre: () -> Unit,
    onClearYear: () -> Unit,
    onClearRating: () -> Unit,
    onDismissMenu: () -> Unit,
    viewModel: ItemsViewModel = viewModel()
) {
    // The menu's open flag lives here and is handed to TopBarContent.
    val menuExpanded = remember { mutableStateOf(false) }
    // With itemCount 10 and selectedCount 10 this is true. With itemCount 0 it is false, so an
    // empty list never counts as all selected.
    val allSelected = itemCount > 0 && selectedCount >= itemCount
    // TopBarContent's result is called at once with the actions slot's RowScope. Its arguments go
    // by position, ending with allSelected.
    TopAppBar(
        title = { Text(stringResource(R.string.browse_selected_count, selectedCount, itemCount)) },
        actions = {
            TopBarContent(
                true,
                {},
                {
                    // The selection is cleared before the menu is dismissed.
                    onClearSelection()
                    onDismissMenu()
                },
                menuExpanded,
                { ViewModelActions(viewModel, if (allSelected) 4 else 3).invoke() },
                { ViewModelActions(viewModel, 7).invoke() },
                { if (isPlaylist) ViewModelActions(viewModel, 6).invoke() },
                {
                    // The five clear callbacks run in this fixed order: sort, filter, genre, year,
                    // rating.
                    onClearSort()
                    onClearFilter()
                    onClearGenre()
                    onClearYear()
                    onClearRating()
                },
                allSelected
            )(this)
        }
    )
}

/** The title of the list and its item count. */
@Composable
fun HeaderTitle(title: String, count: Int) {
    Column {
        // A long title is cut to one line with an ellipsis.
        Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The count is formatted into the browse_item_count string resource.
        Text(stringResource(R.string.browse_item_count, count), style = MaterialTheme.typography.bodySmall)
    }
}

/** Goes back one screen. */
@Composable
fun BackNavigationIcon(navigator: NavController) {
    // popBackStack's result is ignored, so a tap with nothing left to pop does nothing.
    IconButton(onClick = { navigator.popBackStack() }) {
        Icon(painterResource(R.drawable.back), contentDescription = stringResource(R.string.browse_back))
    }
}

/** While any pick is set ([filterOptions] not null), a button that clears them all, which reloads the list. */
@Composable
fun FilterActions(
    sortOptions: MutableState<SortOrder?>,
    genres: MutableState<String?>,
    ratings: MutableState<String?>,
    years: MutableState<String?>,
    filterOptions: MutableState<FilterOptions?>,
    viewModel: ItemsViewModel
) {
    // No button is composed while filterOptions is null.
    if (filterOptions.value == null) return
    // The four local picks and the view model's selectedFilter are cleared first. filterOptions is
    // set to null last, which removes this button on the next composition.
    IconButton(onClick = {
        sortOptions.value = null
        genres.value = null
        ratings.value = null
        years.value = null
        viewModel.selectedFilter.value = null
        filterOptions.value = null
    }) {
        Icon(Icons.Filled.FilterListOff, contentDescription = stringResource(R.string.browse_clear_filters))
    }
}
