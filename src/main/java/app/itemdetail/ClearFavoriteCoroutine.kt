/*
 * Removes the item from the session user's favorites with unmarkFavorite, then passes false to
 * updateFavoriteState. loadingState is true during the request and reset in finally.
 */
package app.itemdetail

import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.google.android.gms.internal.measurement.RequestHelpers

class ClearFavoriteCoroutine(
    private val viewModel: ItemDetailViewModel,
    private val itemId: String
) {
    suspend operator fun invoke() {
        try {
            viewModel.loadingState.value = true
            viewModel.itemsRepository.apiInterface.unmarkFavorite(buildGeneralHeader(), RequestHelpers.serverUrl("Users/${App.sessionId}/FavoriteItems/$itemId"))
            // Runs only if unmarkFavorite returns without throwing, so a failed request leaves the
            // local favorite state as it was.
            updateFavoriteState(viewModel, itemId, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            viewModel.loadingState.value = false
        }
    }
}
