/*
 * Shows one of three screen bodies depending on a content state: a centered placeholder while
 * loading, a centered error view with the error's message, or a spaced lazy list built by
 * ItemDetailContent. In the third case it also draws dialogs, an action sheet and an optional
 * banner. It is a composable function of PaddingValues, and most constructor values are
 * MutableState holders or callbacks passed straight through. Each overlay's visibility is read
 * from its holder on every recomposition, so writing a holder is enough to show or hide that
 * overlay.
 */
package app.itemdetail

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.banner.BannerOverlay
import app.callbacks.DismissAction
import app.state.ContentState
import common.ItemsErrorState
import app.data.jobs.showPlaceholderImage
import app.dialogs.ConfirmationDialog
import app.handlers.UrlRepositoryAction
import app.items.compose.ItemActionsSheet
import app.player2.MusicPlayerViewModel
import app.player2.TwoStateAction
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.items.Item

/**
 * showBanner is a plain Boolean, unlike the flags beside it, so the banner changes only when a new
 * instance is built with a different value.
 */
class DownloadScreenContent(
    private val state: ContentState,
    private val context: Context,
    private val navigator: NavController,
    private val title: String,
    private val progress: ContentState,
    private val item: Item?,
    private val callbacks: ItemDetailViewModel,
    private val itemList: ArrayList<String>,
    private val selectedList: ArrayList<String>,
    private val deleteState: ContentState,
    private val retryState: ContentState,
    private val cancelState: ContentState,
    private val url: String,
    private val pauseState: ContentState,
    private val resumeState: ContentState,
    private val openState: ContentState,
    private val shareState: ContentState,
    private val removeState: ContentState,
    private val renameState: ContentState,
    private val snackbarHost: ManagedActivityResultLauncher<*, *>,
    private val dialogHost: MusicPlayerViewModel,
    private val isSelectionMode: MutableState<List<DownloadEntity>>,
    private val errorHost: ManagedActivityResultLauncher<*, *>,
    private val permissionHost: ManagedActivityResultLauncher<*, *>,
    private val showBanner: Boolean,
    private val selectedItem: MutableState<Item?>,
    private val showDialog: MutableState<Any?>,
    private val showSheet: MutableState<List<DownloadEntity>>,
    private val showPermissionPrompt: MutableState<Boolean>,
    private val showList: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val urlState: MutableState<Boolean>,
    private val showEmpty: MutableState<Boolean>,
    private val overrideItem: MutableState<Item?>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Reads the property into a local so the Loading comparison, the Error type check and the
        // read of message all use one value, and the smart cast to NetworkState.Error holds.
        val state = this.state
        // Loading is matched with == and Error by type; any other state reaches the full content
        // branch.
        if (state == NetworkState.Loading) {
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                showPlaceholderImage()
            }
        } else if (state is NetworkState.Error) {
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                ItemsErrorState(state.message)
            }
        } else {
            // The column has no padding modifier. Instead, paddingValues is passed to
            // ItemDetailContent.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = ItemDetailContent(
                    this.title,
                    this.item,
                    this.renameState,
                    this.context,
                    this.navigator,
                    state,
                    paddingValues,
                    this.progress,
                    this.selectedItem,
                    this.callbacks,
                    this.itemList,
                    this.selectedList,
                    this.deleteState,
                    this.retryState,
                    this.cancelState,
                    this.url,
                    this.pauseState,
                    this.resumeState,
                    this.openState,
                    this.shareState,
                    this.removeState,
                    this.snackbarHost,
                    this.dialogHost,
                    this.showDialog,
                    this.errorHost,
                    this.isSelectionMode,
                    this.showSheet,
                ),
            )
            // The dialogs, sheet and banner from here on are composed only in this branch, so
            // while loading or after an error none of them shows even if its flag is set. The
            // confirmation dialog's visibility comes from showPermissionPrompt, and the same
            // holder is given to its dismiss action.
            ConfirmationDialog(
                this.showPermissionPrompt.value,
                DismissAction(this.showPermissionPrompt, 23),
                DeleteItemTask(null, this.callbacks, this.url),
                UrlRepositoryAction(22, this.url, this.callbacks),
            )
            // The first playlist dialog is driven by showList and gets the screen's url as its
            // only list entry.
            showPlaylistDialog(this.showList.value, listOf(this.url), DismissAction(this.showList, 24))
            // selectedItem is read twice, and this null check is what guards the !! on the sheet's
            // first argument within the same pass.
            if (this.selectedItem.value != null) {
                // The sheet's last action gets titleState and urlState, the same two holders that
                // the second playlist dialog below reads.
                ItemActionsSheet(
                    this.selectedItem.value!!,
                    DismissAction(this.selectedItem, 25),
                    ItemActionHandler(this.callbacks, 0),
                    ItemActionHandler(this.callbacks, 1),
                    ItemPressActions(this.context, this.permissionHost, 0),
                    TwoStateAction(this.titleState, this.urlState, 6),
                )
            }
            // The second playlist dialog shows while urlState is true and lists titleState's
            // current text as its single entry; both holders go to its reset action.
            showPlaylistDialog(
                this.urlState.value,
                listOf(this.titleState.value),
                ResetStateAction(this.urlState, this.titleState, 1),
            )
            if (this.showEmpty.value) {
                // falls back to the screen's own item when no other item was chosen
                val shownItem = this.overrideItem.value ?: this.item
                // Example: with overrideItem null and item set, the screen's item is shown; with
                // both null, showEmpty can be true and no dialog appears.
                if (shownItem != null) {
                    ItemInfoDialog(shownItem, ResetStateAction(this.showEmpty, this.overrideItem, 0))
                }
            }
            if (this.showBanner) {
                BannerOverlay()
            }
        }
    }
}
