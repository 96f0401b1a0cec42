/*
 * Deletes one saved query from the search history and suspends until the repository call returns.
 */
package app.search

internal class RemoveHistoryEntry(
    private val query: String,
    private val viewModel: SearchViewModel,
) {
    suspend fun invoke() {
        viewModel.searchHistoryDao.deleteQuery(query)
    }
}
