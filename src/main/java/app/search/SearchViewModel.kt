/*
 * Holds the search screen's state. There are five Compose result states, one each for movies,
 * series, episodes, music videos and persons; each starts Idle and is passed to
 * RequestHelpers.launchRequest with its request. The search history is copied from the
 * repository's flow into a read-only StateFlow. search() saves the query and requests all five
 * lists immediately, while SearchQueryCollector debounces typed input through the shared
 * searchJob. anyLoading and firstError are derived from the five result states through
 * LazyStateSupplier.
 */
package app.search

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.items.ItemsRepository
import com.alrolio.jellywave.data.models.SearchHistoryEntity
import app.data.dao.SearchHistoryRepository
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.items.Items
import com.google.android.gms.internal.measurement.RequestHelpers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
        internal val mediaRepository: ItemsRepository,
        internal val searchHistoryDao: SearchHistoryRepository,
    ) : ViewModel() {
        /**
         * Each item type gets its own launchRequest call and its own state. Persons are not
         * included, so callers request them separately.
         */
        internal fun fetchResults(query: String) {
            RequestHelpers.launchRequest(viewModelScope, movieResultsMutable) {
                mediaRepository.searchItems(query, "Movie")
            }
            RequestHelpers.launchRequest(viewModelScope, seriesResultsMutable) {
                mediaRepository.searchItems(query, "Series")
            }
            RequestHelpers.launchRequest(viewModelScope, episodeResultsMutable) {
                mediaRepository.searchItems(query, "Episode")
            }
            RequestHelpers.launchRequest(viewModelScope, musicVideoResultsMutable) {
                mediaRepository.searchItems(query, "MusicVideo")
            }
        }

        /**
         * The pending debounced search. It is written by SearchQueryCollector and cancelled both
         * there and in search.
         */
        internal var searchJob: Job? = null

        private val movieResultsMutable = mutableStateOf<NetworkState<Items>>(NetworkState.Idle)
        private val seriesResultsMutable = mutableStateOf<NetworkState<Items>>(NetworkState.Idle)
        private val episodeResultsMutable = mutableStateOf<NetworkState<Items>>(NetworkState.Idle)
        private val musicVideoResultsMutable = mutableStateOf<NetworkState<Items>>(NetworkState.Idle)
        /**
         * Internal rather than private because SearchQueryCollector passes it to RequestHelpers.
         */
        internal val personResultsMutable = mutableStateOf<NetworkState<Items>>(NetworkState.Idle)

        /**
         * These public names refer to the same state objects as the private fields above.
         */
        val movieResults = movieResultsMutable
        val seriesResults = seriesResultsMutable
        val episodeResults = episodeResultsMutable
        val musicVideoResults = musicVideoResultsMutable
        val personResults = personResultsMutable

        private val searchHistoryMutable = MutableStateFlow<List<SearchHistoryEntity>>(emptyList())
        val searchHistory: StateFlow<List<SearchHistoryEntity>> = searchHistoryMutable.asStateFlow()

        /**
         * Kind 1 reports whether any list is loading; kind 2 gives the first list in Error, or
         * null.
         */
        val anyLoading = derivedStateOf(LazyStateSupplier(1, this))
        val firstError = derivedStateOf(LazyStateSupplier(2, this))

        /**
         * Collects for the lifetime of viewModelScope, replacing the whole list on every emission.
         */
        init {
            viewModelScope.launch {
                val flow = searchHistoryDao.getAll()
                flow.collect { searchHistoryMutable.value = it }
            }
        }

        /**
         * A query that trims to empty, such as "   ", returns before the history or any request is
         * touched.
         */
        fun search(query: String) {
            val clean = query.trim()
            if (clean.isEmpty()) return

            // The history save is not awaited, so the requests below start without waiting for it.
            viewModelScope.launch {
                val trimmed = clean.trim()
                if (trimmed.isNotEmpty()) {
                    searchHistoryDao.saveQuery(trimmed)
                }
            }
            // Cancelling here stops a typed query's debounced job from running its fetch 500 ms
            // later and overwriting these results.
            searchJob?.cancel()

            fetchResults(clean)
            RequestHelpers.launchRequest(viewModelScope, personResultsMutable) { mediaRepository.apiInterface.searchPersons(RequestHelpers.serverUrl("Persons"), null, clean) }
        }
    }
