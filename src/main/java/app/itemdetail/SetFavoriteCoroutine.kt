/*
 * Adds the item to the session user's favorites with markFavorite, then passes true to
 * updateFavoriteState. loadingState is set before the request and cleared in finally, so it resets
 * even if the request throws.
 */
package app.itemdetail

import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.google.android.gms.internal.measurement.RequestHelpers

class SetFavoriteCoroutine(private val viewModel: ItemDetailViewModel, private val itemId: String) {
    suspend operator fun invoke() {
        try {
            viewModel.loadingState.value = true
            viewModel.itemsRepository.apiInterface.markFavorite(buildGeneralHeader(), RequestHelpers.serverUrl("Users/${App.sessionId}/FavoriteItems/$itemId"))
            updateFavoriteState(viewModel, itemId, true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            viewModel.loadingState.value = false
        }
    }
}
