/*
 * Watches the view model's parentType flow and starts the matching loader for each settled value,
 * with all shared paging state reached through the view model.
 */
package app.data.jobs

import app.data.jobs.ContentState
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
suspend fun mediaSyncJob(
    viewModel: ItemsViewModel,
    source: ContentState,
    key: String,
    title: String,
    subtitle: String,
    sortBy: String,
    filterValue: String,
) {
    var isFirstEmission = true
    // debounce drops values replaced within 500 ms, and collectLatest cancels a load still running
    // when a newer type arrives.
    viewModel.parentType
        .debounce { 500L }
        .collectLatest { type ->
            // The first emission triggers a full reload, later ones page in place
            val refresh = isFirstEmission
            isFirstEmission = false
            // Types other than Filters, Items and Likes fall through to loadItemsPageJob with the
            // given sortBy.
            when (type) {
                "Filters" -> {
                    viewModel.launchRequest(key, title, subtitle, sortBy, filterValue, refresh)
                }
                "Items" -> {
                    loadParentItemsJob(refresh, viewModel, key)
                }
                "Likes" -> {
                    viewModel.launchRequest(refresh = refresh, isFavorite = true)
                }
                else -> loadItemsPageJob(refresh, viewModel, key, sortBy)
            }
        }
}
