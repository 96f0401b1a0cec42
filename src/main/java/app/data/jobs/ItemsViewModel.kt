/*
 * Holds the state of a browsable, filterable and selectable item list and starts the jobs that
 * load and edit it. Compose state carries the list as a NetworkState, the loading flag and the
 * server's total count, while StateFlows carry filters, sort order, menu visibility, the selection
 * and pending dialog targets. Page loads run in coroutines on viewModelScope through
 * loadMoviesPageJob, loadPersonItemsPage or LoadItemsPage, which appends a page and advances
 * pageIndex. Selection actions in the companion read selectedEntryIds and end with resetMenuState.
 */
package app.data.jobs

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.items.ItemsRepository
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.filter.Filters
import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder
import com.alrolio.jellywave.data.models.items.Item
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class ItemsViewModel @Inject constructor(val repository: ItemsRepository) : ViewModel() {

    /**
     * Starts Idle; LoadItemsPage and RemoveSelectedEntries replace it with a Success list or an
     * error state.
     */
    @JvmField val itemsState = mutableStateOf<NetworkState<List<Item>>>(NetworkState.Idle)
    /**
     * Read-only views like this one are the same objects as the mutable holders beside them,
     * exposed as narrower types.
     */
    val itemsStateView: State<NetworkState<List<Item>>> = itemsState
    val filtersState = MutableStateFlow<Filters?>(null)
    val filtersStateView: StateFlow<Filters?> = filtersState
    val loadingState = mutableStateOf(false)
    val loadingStateView: State<Boolean> = loadingState
    val errorMessage = mutableStateOf("")
    /**
     * Total count reported by the server; onEndReached compares it with the shown list size, and
     * RemoveSelectedEntries resets it to the remaining list size.
     */
    val totalRecordCount = mutableIntStateOf(0)
    val totalRecordCountView = totalRecordCount
    /**
     * Ids of the selected items; resetMenuState empties it, and the companion actions use it when
     * no explicit id set is passed.
     */
    @JvmField val selectedEntryIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedFilter = MutableStateFlow<MovieFilter?>(null)
    val selectedGenres = MutableStateFlow<String?>(null)
    val selectedYears = MutableStateFlow<String?>(null)
    val selectedRating = MutableStateFlow<String?>(null)
    val menuVisibleState = MutableStateFlow(false)
    val menuVisible: StateFlow<Boolean> = menuVisibleState.asStateFlow()
    val sortOptionsState = MutableStateFlow<SortOrder?>(null)
    val sortOptions: StateFlow<SortOrder?> = sortOptionsState.asStateFlow()
    /**
     * Merges the selection and the four filter values into one five-element list that is emitted
     * again whenever any of them changes; distinctUntilChanged drops an emission equal to the
     * previous list.
     */
    val combinedFilters: Flow<List<Any?>> = combine(
        selectedEntryIds,
        selectedFilter,
        selectedGenres,
        selectedYears,
        selectedRating
    ) { entryIds, tags, genres, years, people ->
        listOf(entryIds, tags, genres, years, people)
    }.distinctUntilChanged()
    /**
     * Plain flag that LoadItemsPage sets around a page request; launchRequest and loadPersonItems
     * return at once while it is true.
     */
    var loading = false
    /**
     * Zero-based page counter: LoadItemsPage requests offset pageIndex * pageSize, so with
     * pageSize 50 the third page (pageIndex 2) starts at item 100, and it is incremented only
     * after a successful page.
     */
    var pageIndex = 0
    val pageSize = 50

    /**
     * Returns true when repository.markItemPlayed returns without throwing; any Exception is
     * printed and turned into false, so callers get a flag instead of an exception.
     */
    suspend fun markPlayedSafely(id: String): Boolean {
        return try {
            repository.markItemPlayed(id)
            true  // Success if no exception
        } catch (e: Exception) {
            e.printStackTrace()
            false  // Failure
        }
    }

    /**
     * Same contract as markPlayedSafely, for the unplayed state.
     */
    suspend fun markUnplayedSafely(itemId: String): Boolean {
        return try {
            repository.markItemUnplayed(itemId)
            true  // success
        } catch (e: Exception) {
            e.printStackTrace()
            false  // failure
        }
    }

    suspend fun removePlaylistEntry(playlistId: String, entryIds: String): Boolean {
        return try {
            // entryIds is placed as-is into the EntryIds query parameter, and the path is passed
            // through RequestHelpers.serverUrl before being sent with the general header through
            // removePlaylistEntries.
            val url = RequestHelpers.serverUrl("Playlists/$playlistId/Items?EntryIds=$entryIds")
            val header = buildGeneralHeader()

            repository.apiInterface.removePlaylistEntries(header, url)
            true  // success
        } catch (e: Exception) {
            e.printStackTrace()
            false  // failure
        }
    }

    /**
     * Emptying selectedEntryIds also clears the ids RemoveSelectedEntries reads.
     */
    fun resetMenuState() {
        menuVisibleState.value = false
        selectedEntryIds.value = emptySet()
    }

    /**
     * Unlike launchRequest, this does not check loading and runs on Dispatchers.IO; the arguments
     * go to loadMoviesPageJob positionally, with isFavorite passed as null.
     */
    fun loadItemsByParent(parentId: String?, genreId: String?, studioId: String?, tags: String?, type: String?, refresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            loadMoviesPageJob(
                refresh, this@ItemsViewModel, parentId, genreId, tags, studioId, type,
                null
            )
        }
    }

    fun loadPersonItems(personId: String, includeType: String?, refresh: Boolean) {
        if (loading) return
        viewModelScope.launch {
            loadPersonItemsPage(personId, includeType, refresh, this@ItemsViewModel)
        }
    }

    fun launchRequest(
        parentId: String? = null,
        genreId: String? = null,
        tags: String? = null,
        studioId: String? = null,
        includeItemTypes: String? = null,
        refresh: Boolean = false,
        isFavorite: Boolean? = null
    ) {
        if (loading) return
        viewModelScope.launch {
            loadMoviesPageJob(
                viewModel = this@ItemsViewModel,
                refresh = refresh,
                parentId = parentId,
                genreId = genreId,
                tags = tags,
                studioId = studioId,
                includeItemTypes = includeItemTypes,
                isFavorite = isFavorite
            )
        }
    }

    /** The list kind the media sync job follows; "Filters", "Items", "Likes" or any other type. */
    val parentType = MutableStateFlow<String?>(null)

    /** Open options or dialogs of the selection: the item, the playlist shown, a target, an action and its outcome. */
    @JvmField val pendingItem = MutableStateFlow<Item?>(null)
    @JvmField val pendingParent = MutableStateFlow<String?>(null)
    @JvmField val pendingTarget = MutableStateFlow<String?>(null)
    @JvmField val pendingAction = MutableStateFlow<PlaybackAction?>(null)
    @JvmField val pendingResult = MutableStateFlow<Boolean?>(null)

    /** Loads the next page of the shown list; the browse route sets it to its RouteAction. */
    var nextPage: () -> Unit = {}

    /**
     * Shortcut that treats itemId as the parent and always forces a refresh.
     */
    fun loadItems(itemId: String, type: String) = loadItemsByParent(itemId, null, null, null, type, true)

    /**
     * Each of these setters hands its value to a new ViewModelActionHandler built with its own
     * integer code.
     */
    fun selectSortOrder(order: SortOrder) = ViewModelActionHandler(this, 1)(order)

    fun selectMovieFilter(filter: MovieFilter) = ViewModelActionHandler(this, 2)(filter)

    fun applyGenre(genre: String) = ViewModelActionHandler(this, 3)(genre)

    fun applyYears(year: String) = ViewModelActionHandler(this, 4)(year)

    fun applyRating(rating: String) = ViewModelActionHandler(this, 5)(rating)

    /** Toggles [item] in the selection. */
    fun toggleSelection(item: Item) = ViewModelActionHandler(this, 0)(item)

    /**
     * Called when the grid of the list keyed by [key] reaches its end: loads the next page while
     * fewer items are shown than the server counts and no page is loading.
     */
    fun onEndReached(key: String?) {
        // Returns without loading when the list is not a Success, for example while Idle or after
        // an error; with 50 shown, a total of 120 and loading false, nextPage runs.
        val shown = (itemsState.value as? NetworkState.Success)?.data?.size ?: return
        if (!loading && shown < totalRecordCount.intValue) nextPage()
    }

    companion object {
        /** Removes the selected entries from the playlist shown (pendingParent), one request each. */
        @JvmStatic
        suspend fun removeSelectedFromPlaylist(viewModel: ItemsViewModel, scope: CoroutineScope?) {
            // Without a playlist in pendingParent nothing is removed and the selection is kept; a
            // null scope falls back to viewModelScope for the per-entry requests.
            val playlistId = viewModel.pendingParent.value ?: return
            RemoveSelectedEntries(viewModel, playlistId)(scope ?: viewModel.viewModelScope)
        }

        /** Deletes the selected items from the server, then leaves selection mode. */
        @JvmStatic
        suspend fun deleteSelected(viewModel: ItemsViewModel, ids: Set<String>?, scope: CoroutineScope?) {
            // A null ids argument falls back to the current selection, read once when the loop
            // starts; items are handled one at a time, in iteration order.
            for (id in ids ?: viewModel.selectedEntryIds.value) deletePlaylistItemJob(viewModel, id)
            viewModel.resetMenuState()
        }

        /** Resets the played state of the selected items, then leaves selection mode. */
        @JvmStatic
        suspend fun markSelectedUnplayed(viewModel: ItemsViewModel, ids: Set<String>?) {
            // Each MarkItemUnplayed job is created and invoked in turn, so the next one starts
            // only after the previous suspend call returns.
            for (id in ids ?: viewModel.selectedEntryIds.value) MarkItemUnplayed(viewModel, id)()
            viewModel.resetMenuState()
        }
    }
}
