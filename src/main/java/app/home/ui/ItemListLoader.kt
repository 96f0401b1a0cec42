/*
 * Turns a loaded item list into (id, name, collection-type name) triples and requests their
 * details through the view model. The result goes into its recentItems state.
 */
package app.home.ui

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.items.Items
import app.state.ContentState
import app.widget.compat.NetworkState.Success as NetworkSuccess

class ItemListLoader(val items: ContentState, val viewModel: HomeViewModel) {
    fun load() {
        // Nothing happens when the state is not a success or holds no value.
        val listings = (items as? NetworkSuccess)?.value as Items? ?: return
        val itemSummaries = listings.items?.map {
            // Items without a name are labelled "Unknown".
            Triple(it.id, it.name ?: "Unknown", it.collectionType?.name)
        } ?: return
        RequestHelpers.launchRequest(viewModel.viewModelScope, viewModel.recentItems) { viewModel.loadItemDetails(itemSummaries) }
    }
}
