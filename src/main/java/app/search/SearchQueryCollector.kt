/*
 * Debounces typed search input. Each non-blank call cancels the view model's pending searchJob and
 * stores a new one. After 500 ms, that job fetches the four item-type lists and the person results
 * for the captured query. searchJob is shared with SearchViewModel.search, which also cancels it.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.RequestHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SearchQueryCollector(
    private val viewModel: SearchViewModel,
    private val queryState: MutableState<String>,
) {
    suspend fun invoke() {
        if (queryState.value.trim().isNotEmpty()) {
            // The query is captured here, so later edits to queryState do not change what this
            // delayed job searches.
            val value = queryState.value
            // Cancelling the previous job means only the last query typed within 500 ms reaches
            // the server.
            viewModel.searchJob?.cancel()
            // Debounce: a newer query cancels this job before the delay runs out.
            viewModel.searchJob = viewModel.viewModelScope.launch {
                delay(500L)
                if (value.trim().isNotEmpty()) {
                    viewModel.fetchResults(value)
                    // fetchResults leaves persons out, so the person request is made here against
                    // personResultsMutable, which the view model exposes as internal for this
                    // reason.
                    RequestHelpers.launchRequest(viewModel.viewModelScope, viewModel.personResultsMutable) {
                        viewModel.mediaRepository.apiInterface.searchPersons(
                            RequestHelpers.serverUrl("Persons"),
                            null,
                            value,
                        )
                    }
                }
            }
        }
    }
}
