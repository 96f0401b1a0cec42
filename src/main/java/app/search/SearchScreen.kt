/*
 * Searches the server as the user types and shows the matches grouped by type, or shows saved
 * queries while the box is empty. The query text lives in a state remembered here. Every edit
 * restarts a LaunchedEffect that runs SearchQueryCollector with the view model and that state. The
 * keyboard's search key and a tap on a saved query both go to LambdaDispatcher kind 12, with the
 * view model and query. The status area above the list reads the view model's anyLoading and
 * firstError, and SearchResults reads five NetworkState result fields, one per section.
 */
package app.search

import app.dispatch.LambdaDispatcher
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.widget.compat.NetworkState
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.SearchHistoryEntity
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import kotlinx.coroutines.launch

/**
 * The "search" route: a search box (submit searches and saves the query, typing searches after a pause),
 * the results by type, and the saved queries while the box is empty.
 */
@Composable
fun SearchScreen(navController: NavHostController) {
    val viewModel: SearchViewModel = hiltViewModel()
    // Held with remember only, so the text survives recomposition but is empty again whenever the
    // screen re-enters composition.
    val query = remember { mutableStateOf("") }
    // Keyed on the text, so each edit cancels the collector still running for the previous text
    // and starts one for the new text. Only the run for the latest text can complete.
    LaunchedEffect(query.value) { SearchQueryCollector(viewModel, query).invoke() }
    Scaffold { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Submitting takes the same kind-12 dispatcher path as tapping a saved query, so both
            // behave alike.
            SearchBox(query) { text -> LambdaDispatcher(12, viewModel, query).invoke(text) }
            SearchStatus(viewModel)
            // isBlank counts whitespace as empty, so a query of "   " still shows the history
            // rather than results.
            if (query.value.isBlank()) {
                SearchHistoryList(viewModel) { text -> LambdaDispatcher(12, viewModel, query).invoke(text) }
            } else {
                // Every section navigates to the same route pattern: an item with id "abc" and
                // type "Series" opens "movie_details/abc/Series".
                SearchResults(viewModel) { item ->
                    navController.navigate("movie_details/${item.id}/${item.type}")
                }
            }
        }
    }
}

/** The text field; the keyboard's search key submits its text. */
@Composable
private fun SearchBox(query: MutableState<String>, onSubmit: (String) -> Unit) {
    // A controlled field: each edit writes query, which recomposes SearchScreen and restarts its
    // LaunchedEffect.
    OutlinedTextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        placeholder = { Text(stringResource(R.string.search_hint)) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSubmit(query.value) }),
    )
}

/** A spinner while any result list loads, and the first error among them. */
@Composable
private fun SearchStatus(viewModel: SearchViewModel) {
    val context = LocalContext.current
    // Comparing with true treats any other value, null included, as not loading.
    if (viewModel.anyLoading.value == true) {
        Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
    (viewModel.firstError.value as? NetworkState.Error)?.let { error ->
        Text(
            error.error?.asString(context) ?: stringResource(R.string.search_failed),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.error,
        )
    }
}

/** The found items, one section per type; a tap opens the item's details. */
@Composable
private fun SearchResults(viewModel: SearchViewModel, onItemClick: (Item) -> Unit) {
    // The sections come in a fixed order: movies, series, episodes, music videos, people.
    // resultSection skips any section whose state is not Success or holds no items.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        resultSection(R.string.search_movies, viewModel.movieResults.value, onItemClick)
        resultSection(R.string.search_series, viewModel.seriesResults.value, onItemClick)
        resultSection(R.string.search_episodes, viewModel.episodeResults.value, onItemClick)
        resultSection(R.string.search_music_videos, viewModel.musicVideoResults.value, onItemClick)
        resultSection(R.string.search_people, viewModel.personResults.value, onItemClick)
    }
}

/**
 * A LazyListScope extension rather than a composable: it adds list entries, and stringResource is
 * called inside the item lambdas, which are composable.
 */
private fun LazyListScope.resultSection(@StringRes title: Int, state: NetworkState<Items>, onItemClick: (Item) -> Unit) {
    // Loading, Error, Idle, a null payload and null items all turn into an empty list, so the
    // section disappears, heading included.
    val found = (state as? NetworkState.Success)?.data?.items.orEmpty()
    if (found.isEmpty()) return
    item {
        Text(
            stringResource(title),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium,
        )
    }
    // Keys must be unique across the whole LazyColumn. Prefixing the title resource id keeps an
    // item id that appears in two sections from colliding, giving "<title id>/<item id>".
    items(found, key = { "$title/${it.id}" }) { item ->
        ListItem(
            headlineContent = { Text(item.name.orEmpty()) },
            modifier = Modifier.clickable { onItemClick(item) },
        )
    }
}

/** The saved queries, newest first, each with a remove button, and a button that clears them all. */
@Composable
private fun SearchHistoryList(viewModel: SearchViewModel, onQueryClick: (String) -> Unit) {
    // Collects the view model's history flow as state, so adding, removing or clearing entries
    // recomposes the list.
    val history by viewModel.searchHistory.collectAsState()
    // With no saved queries nothing is drawn, not even the heading or the clear button.
    if (history.isEmpty()) return
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.search_history),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                )
                // The clear button runs LazyStateSupplier kind 0 on the view model directly in the
                // click handler.
                TextButton(onClick = { LazyStateSupplier(0, viewModel).invoke() }) {
                    Text(stringResource(R.string.search_clear_history))
                }
            }
        }
        // Rows are keyed by entry id, so removing one keeps the other rows' state. The remove
        // button launches RemoveHistoryEntry in viewModelScope, so the removal outlives this
        // composable if the screen leaves.
        items(history, key = { it.id }) { entry: SearchHistoryEntity ->
            ListItem(
                headlineContent = { Text(entry.query) },
                leadingContent = { Icon(Icons.Filled.History, contentDescription = null) },
                trailingContent = {
                    IconButton(onClick = {
                        viewModel.viewModelScope.launch { RemoveHistoryEntry(entry.query, viewModel).invoke() }
                    }) {
                        // Unlike the decorative history icon, the remove button carries a
                        // description for screen readers.
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.search_remove))
                    }
                },
                modifier = Modifier.clickable { onQueryClick(entry.query) },
            )
        }
    }
}
