/*
 * Turns an integer kind into one of three actions on SearchViewModel's result states and history.
 * The view model wraps kinds 1 and 2 in derivedStateOf, so Compose reads the five result states
 * through invoke and recomputes them when those states change.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.widget.compat.NetworkState
import kotlinx.coroutines.launch

// kind 0 clears the search history, 1 tells whether any result list is loading,
// 2 yields the first error among the result lists (or null).
internal class LazyStateSupplier(
    private val kind: Int,
    private val viewModel: SearchViewModel,
) : () -> Any? {
    /**
     * Any kind other than 0 or 1 falls to the else branch, so it behaves like kind 2.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                Unit.also {
                    // The clear runs in a coroutine, so invoke returns Unit before the history is
                    // deleted.
                    viewModel.viewModelScope.launch {
                        viewModel.searchHistoryDao.clearAll()
                    }
                }
            1 -> {
                // The || chain stops at the first list found loading, checking them in movie,
                // series, episode, music video, person order.
                viewModel.movieResults.value is NetworkState.Loading ||
                    viewModel.seriesResults.value is NetworkState.Loading ||
                    viewModel.episodeResults.value is NetworkState.Loading ||
                    viewModel.musicVideoResults.value is NetworkState.Loading ||
                    viewModel.personResults.value is NetworkState.Loading
            }
            else ->
                listOf(
                    viewModel.movieResults,
                    viewModel.seriesResults,
                    viewModel.episodeResults,
                    viewModel.musicVideoResults,
                    viewModel.personResults,
                ).firstOrNull { it.value is NetworkState.Error }?.value
                    // The safe cast turns a missing match into null, so a caller gets either an
                    // Error or null.
                    as? NetworkState.Error
        }
}
