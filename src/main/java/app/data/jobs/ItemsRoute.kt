/*
 * Shows a browsable item list and wires its picks, paging and option actions to ItemsViewModel.
 * asMutableState wraps the view model's pick flows, so the top bar writes straight into them and
 * every reader recomposes from the same source. Changing a sort, filter, genre, rating or year
 * relaunches BrowseEffect. parentId and type drive the filter-list load, and a non-null
 * pendingAction runs through runOption.
 */
package app.data.jobs

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.widget.compat.NetworkState
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screen of route items/{parentId}/{genreId}/{tags}/{studio}/{type}/{title}: the list under [parentId], of
 * [genreId], with [tags] or from [studio] ([type] picks person, similar-items and playlist lists, see
 * BrowseEffect), titled [title]. Loads again whenever a pick changes; the options button opens the options sheet
 * in selection mode.
 */
@Composable
fun ItemsRoute(
    navController: NavHostController,
    parentId: String?,
    genreId: String?,
    tags: String?,
    studio: String?,
    type: String?,
    title: String?,
    viewModel: ItemsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val itemsState = viewModel.itemsState.value
    // Each of these reads its flow and writes back to it, so a pick made in BrowseContent lands in
    // the view model and recomposes this screen.
    val selectionMode = viewModel.menuVisibleState.asMutableState()
    val selectedIds = viewModel.selectedEntryIds.asMutableState()
    val sortOrder = viewModel.sortOptionsState.asMutableState()
    val movieFilter = viewModel.selectedFilter.asMutableState()
    val genre = viewModel.selectedGenres.asMutableState()
    val rating = viewModel.selectedRating.asMutableState()
    val year = viewModel.selectedYears.asMutableState()
    val filters = viewModel.filtersState.collectAsState().value

    val filterOptions = remember { mutableStateOf<FilterOptions?>(null) }
    // Null while nothing is picked: five nulls equal the blank FilterOptions and are dropped,
    // while, say, only a sort order set keeps the object.
    filterOptions.value = FilterOptions(sortOrder.value, movieFilter.value, genre.value, rating.value, year.value)
        .takeIf { it != FilterOptions(null, null, null, null, null) }
    // Remembered holders are refreshed on every composition, so children reading them see the
    // current pick; with no sort or filter picked they show Ascending and Name.
    val shownSort = remember { mutableStateOf(SortOrder.Ascending) }
    shownSort.value = sortOrder.value ?: SortOrder.Ascending
    val shownFilter = remember { mutableStateOf(MovieFilter.Name) }
    shownFilter.value = movieFilter.value ?: MovieFilter.Name
    val genres = remember { mutableStateOf<Array<String>?>(null) }
    genres.value = filters?.genres?.toTypedArray()
    val ratings = remember { mutableStateOf<Array<String>?>(null) }
    ratings.value = filters?.officialRatings?.toTypedArray()
    val years = remember { mutableStateOf<Array<String>?>(null) }
    years.value = filters?.years?.map { it.toString() }?.toTypedArray()

    val isSearching = remember { mutableStateOf(false) }
    val showSearch = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf<String?>(null) }
    val hint = remember { mutableStateOf<String?>(null) }
    val enabled = remember { mutableStateOf(false) }
    val showFab = remember { mutableStateOf(false) }

    // Runs after each committed composition, so nextPage and pendingParent follow the latest
    // arguments; only a type equal to playlist in any letter case, such as Playlist, keeps
    // parentId.
    SideEffect {
        viewModel.nextPage = RouteAction(parentId, genreId, studio, tags, type, viewModel)
        viewModel.pendingParent.value = if (type?.lowercase() == "playlist") parentId else null
    }
    // One flag object is kept across recompositions and handed to every BrowseEffect run, so a
    // change made in one run is seen by the next.
    val firstLoad = remember { Ref.BooleanRef().apply { element = true } }
    LaunchedEffect(sortOrder.value, movieFilter.value, genre.value, rating.value, year.value) {
        BrowseEffect(firstLoad, viewModel.itemsState.value, parentId, genreId, studio, tags, type, viewModel)
    }
    LaunchedEffect(parentId, type) {
        // Without a parentId no filter lists load; a null type is passed as an empty string.
        if (parentId != null) loadFiltersJob(viewModel, parentId, type ?: "")
    }
    val pendingAction = viewModel.pendingAction.collectAsState().value
    LaunchedEffect(pendingAction) {
        // Keyed on the action itself, so the same action left in place does not run twice; a null
        // action does nothing.
        if (pendingAction != null) runOption(pendingAction, viewModel, navController, context)
    }

    // Called, not passed as the content: the screen's composable invoke is reached through its own signature.
    val screen = MovieListScreen(
        navController, itemsState, viewModel, type, parentId, genreId, studio, tags,
        itemsState is NetworkState.Loading, selectionMode, shownSort, context, shownFilter, genres, ratings, years,
        selectedIds, isSearching, showSearch, searchText, hint, enabled, showFab
    )
    Scaffold(
        topBar = {
            BrowseContent(
                itemsState, type, viewModel, title, selectionMode, selectedIds, movieFilter, title ?: "",
                viewModel.totalRecordCount.intValue, navController, sortOrder, genre, rating, year, filterOptions
            )
        },
        floatingActionButton = {
            if (selectionMode.value && selectedIds.value.isNotEmpty()) {
                // Shown only in selection mode with at least one pick; tapping sets showFab, which
                // MovieListScreen receives.
                FloatingActionButton(onClick = { showFab.value = true }) {
                    Icon(painterResource(R.drawable.option), contentDescription = stringResource(R.string.browse_options))
                }
            }
        },
        content = { padding -> screen(padding) }
    )
}

/** A MutableState over [this] flow: reads follow the flow (as Compose state), writes set it. */
@Composable
private fun <T> MutableStateFlow<T>.asMutableState(): MutableState<T> {
    val flow = this
    // Subscribing here makes each read of value a Compose state read, so callers recompose on
    // every flow emission.
    val state = flow.collectAsState()
    // Keyed on the flow, so the wrapper object is kept across recompositions and rebuilt only for
    // a different flow.
    return remember(flow) {
        object : MutableState<T> {
            override var value: T
                get() = state.value
                set(value) {
                    flow.value = value
                }

            override fun component1(): T = value

            override fun component2(): (T) -> Unit = { value = it }
        }
    }
}
