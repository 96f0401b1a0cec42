package app.handlers

import androidx.lifecycle.viewModelScope
import app.itemdetail.FetchCatalogCoroutine
import app.itemdetail.ItemDetailViewModel
import app.widget.compat.NetworkState
import com.google.android.gms.internal.measurement.AppHelpers
import kotlinx.coroutines.launch

/**
 * Fetches the item [itemId] again into the detail screen's item state, so that a change made on the server shows
 * there (a deleted item shows the server's error). The detail screen passes kind 22, the only kind there is.
 */
class UrlRepositoryAction(
    private val kind: Int,
    private val itemId: String,
    private val repository: ItemDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        repository.viewModelScope.launch {
            repository.itemState.value = try {
                NetworkState.Success(FetchCatalogCoroutine(1, repository, itemId)())
            } catch (e: Exception) {
                AppHelpers.errorState(e)
            }
        }
    }
}
