package app.data.jobs

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.items.ItemsRepository
import app.network.LoadingState
import com.google.android.gms.internal.measurement.g2_2
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Holds list, paging and selection state that the job classes in this package read and write
 * directly.
 */
class ItemsViewModel(val repository: ItemsRepository) : ViewModel() {

    val itemsState = mutableStateOf<LoadingState>(LoadingState.Idle)
    val itemsStateView: State<LoadingState> = itemsState
    private val playlistIdState = MutableStateFlow<String?>(null)
    val playlistIdStateView: StateFlow<String?> = playlistIdState
    val loadingState = mutableStateOf(false)
    val loadingStateView: State<Boolean> = loadingState
    private val queryState = mutableStateOf("")
    val pendingCounter = mutableIntStateOf(0)
    val pendingCounterView = pendingCounter
    private val selectedEntryIds = MutableStateFlow<List<String>?>(null)
    private val selectedTags = MutableStateFlow<List<String>?>(null)
    private val selectedGenres = MutableStateFlow<List<String>?>(null)
    private val selectedYears = MutableStateFlow<List<String>?>(null)
    private val selectedPeople = MutableStateFlow<List<String>?>(null)
    private val menuVisibleState = MutableStateFlow(false)
    val menuVisible: StateFlow<Boolean> = menuVisibleState.asStateFlow()
    val sortOptionsState = MutableStateFlow<Set<String>>(emptySet())
    val sortOptions: StateFlow<Set<String>> = sortOptionsState.asStateFlow()
    /**
     * Emits the five selections in a fixed order (entry ids, tags, genres, years, people) and
     * skips a value equal to the previous one.
     */
    val combinedFilters: Flow<List<List<String>?>> = combine(
        selectedEntryIds,
        selectedTags,
        selectedGenres,
        selectedYears,
        selectedPeople
    ) { entryIds, tags, genres, years, people ->
        listOf(entryIds, tags, genres, years, people)
    }.distinctUntilChanged()
    /**
     * loadPersonItems and launchRequest ignore calls while this is true; loadItemsByParent does
     * not check it.
     */
    var loading = false
    /**
     * This counter is zero-based: with pageSize 50, index 3 starts at offset 150.
     */
    var pageIndex = 0
    val pageSize = 50

    /**
     * Any exception is printed and turned into false rather than rethrown.
     */
    suspend fun requestPlaylistSafely(id: String): Boolean {
        return try {
            repository.markItemPlayed(id)
            true  // Success if no exception
        } catch (e: Exception) {
            e.printStackTrace()
            false  // Failure
        }
    }

    suspend fun requestItemsSafely(playlistId: String): Boolean {
        return try {
            repository.markItemUnplayed(playlistId)
            true  // success
        } catch (e: Exception) {
            e.printStackTrace()
            false  // failure
        }
    }

    suspend fun addItemsToPlaylist(playlistId: String, entryIds: String): Boolean {
        return try {
            // playlistId and entryIds go into the path and query as given.
            val url = g2_2.Q("Playlists/$playlistId/Items?EntryIds=$entryIds")
            val header = buildGeneralHeader()

            repository.apiInterface.removePlaylistEntries(header, url)
            true  // success
        } catch (e: Exception) {
            e.printStackTrace()
            false  // failure
        }
    }

    /**
     * Emptying sortOptionsState also clears the ids FilterExistingItems reads.
     */
    fun resetMenuState() {
        menuVisibleState.value = false
        sortOptionsState.value = emptySet()
    }

    fun loadItemsByParent(parentId: String, sortBy: String?) {
        // This runs on Dispatchers.IO, unlike the other loaders, which use the scope's default.
        viewModelScope.launch(Dispatchers.IO) {
            loadItemsByParentPage(
                viewModel = this@ItemsViewModel,
                parentId = parentId,
                sortBy = sortBy
            )
        }
    }

    fun loadPersonItems(personId: String, includeType: String?, isResume: Boolean) {
        if (loading) return
        viewModelScope.launch {
            loadPersonItemsPage(personId, includeType, isResume, this@ItemsViewModel)
        }
    }

    fun launchRequest(
        query: String? = null,
        genre: String? = null,
        year: String? = null,
        country: String? = null,
        sortKey: String? = null,
        refresh: Boolean = false,
        isFavorite: Boolean? = null
    ) {
        if (loading) return
        viewModelScope.launch {
            loadMoviesPage(
                viewModel = this@ItemsViewModel,
                refresh = refresh,
                query = query,
                genre = genre,
                year = year,
                country = country,
                sortKey = sortKey,
                isFavorite = isFavorite
            )
        }
    }
}
