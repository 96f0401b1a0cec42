package app.home.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dialogs.ListDialog
import app.hint.showEmptyState
import app.items.compose.ItemOptionsMenu
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.utils.network.ContentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home layout has pull-to-refresh content, an options menu while an item is selected, a dialog
 * driven by isSearchActive, and an optional empty-state hint.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    env: CoroutineScope,
    viewModel: HomeViewModel,
    context: Context,
    launcher: e.f_2,
    showHint: Boolean,
    showSearch: MutableState<Boolean>,
    lazyListState: g0.E_2,
    pagerState: g0.E_2,
    sheetState: H3.C_2,
    recentItems: ContentState,
    nextUpItems: ContentState,
    onOpenItem: (Item) -> Unit,
    resumeItems: ContentState,
    libraryItems: ContentState,
    selectedItem: MutableState<Item?>,
    queryText: MutableState<String>,
    isSearchActive: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // showSearch also serves as the refreshing flag. ShowLoadingCoroutine sets it true, starts the
    // four fetches and clears it after 500 ms.
    PullToRefreshBox(
        isRefreshing = showSearch.value,
        onRefresh = { env.launch { ShowLoadingCoroutine(viewModel, showSearch).run() } },
        modifier = Modifier.fillMaxSize().padding(paddingValues)
    ) {
        HomeContent(lazyListState, pagerState, sheetState, recentItems, nextUpItems, onOpenItem, resumeItems, libraryItems)
    }

    if (selectedItem.value != null) {
        // Dismissing clears the selection, which removes the menu on the next composition. The
        // kind 0 handler starts playback and the kind 1 handler stops it.
        ItemOptionsMenu(
            selectedItem.value!!,
            { selectedItem.value = null },
            ItemPressHandler(viewModel, 0),
            ItemPressHandler(viewModel, 1),
            { item -> openItemExternally(context, launcher, item) },
            { message ->
                queryText.value = message
                isSearchActive.value = true
            }
        )
    }

    // Always composed, with visibility following isSearchActive. Dismissing also resets the query
    // text.
    ListDialog(
        isSearchActive.value,
        listOf(queryText.value),
        {
            isSearchActive.value = false
            queryText.value = ""
        },
        null
    )

    if (showHint) {
        showEmptyState()
    }
}
