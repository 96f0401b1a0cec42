/*
 * Chooses one of several requests about a single item by the integer dest and returns that
 * request's result typed as Any?, so each caller must cast to the type its dest produces. Some
 * branches call repository helpers. Others call the API interface directly with a general auth
 * header and a URL built by RequestHelpers.serverUrl. Nothing is caught here, so any request
 * failure propagates to the caller.
 */
package app.itemdetail

import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder

class FetchCatalogCoroutine(dest:Int,
                             private val viewModel: ItemDetailViewModel,
                             private val itemId: String ){
    /**
     * Set once in init and never changed, so each instance always issues the same request on every
     * invoke.
     */
    private val dest:Int
    init{
        this.dest=dest
    }
    suspend operator fun invoke(): Any?{
        when (dest) {
            // Takes up to 100 direct children of itemId from index 0, non-recursive, using
            // MovieFilter.Name in ascending order.
            0 -> {
                return viewModel.itemsRepository.fetchItems(
                    parentId = itemId,
                    sortBy = "movies",
                    limit = 100,
                    startIndex = 0,
                    filter = MovieFilter.Name,
                    order = SortOrder.Ascending,
                    recursive = false)
            }
            1 -> {
                return viewModel.itemsRepository.apiInterface.getItem(
                    authHeader = buildGeneralHeader(),
                    url = RequestHelpers.serverUrl("Items/$itemId")
                )
            }
            2 -> {
                // Cases 2 to 5 share the same Items URL and itemId and differ only in the type
                // string: Movie, Series, Episode or MusicVideo.
                return viewModel.itemsRepository.apiInterface.getItems(buildGeneralHeader(), RequestHelpers.serverUrl("Items"), itemId, "Movie")
            }
            3 -> {
                return viewModel.itemsRepository.apiInterface.getItems(buildGeneralHeader(), RequestHelpers.serverUrl("Items"), itemId, "Series")
            }
            4 -> {
                return viewModel.itemsRepository.apiInterface.getItems(buildGeneralHeader(), RequestHelpers.serverUrl("Items"), itemId, "Episode")
            }
            5 -> {
                return viewModel.itemsRepository.apiInterface.getItems(buildGeneralHeader(), RequestHelpers.serverUrl("Items"), itemId, "MusicVideo")
            }
            6 -> {
                return viewModel.itemsRepository.getSeasons(itemId)
            }
            7 -> {
                // Here itemId is passed as seriesId, so this case makes sense only when the item
                // is a series.
                return viewModel.itemsRepository.apiInterface.getNextUp(
                    authHeader = buildGeneralHeader(),
                    url = RequestHelpers.serverUrl("Shows/NextUp"),
                    seriesId = itemId
                )
            }
            8 -> {
                return viewModel.itemsRepository.getSimilarItems(
                    itemId,
                    12,
                    0
                )
            }
            else -> {
                // Any dest other than 0 to 8, including negative values, lands here: up to 100
                // direct children with MovieFilter.IndexNumber, in ascending order.
                return viewModel.itemsRepository.fetchItems(
                    parentId = itemId,
                    sortBy = "music",
                    limit = 100,
                    startIndex = 0,
                    filter = MovieFilter.IndexNumber,
                    order = SortOrder.Ascending,
                    recursive = false)
            }
        }
    }
}
