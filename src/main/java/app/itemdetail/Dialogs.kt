/*
 * Playlist and collection dialogs of the item detail screen, built into the same DialogsKt JVM
 * class as DetailDialogs.kt. The picker fetches either playlists or box sets once per appearance
 * into local state through an ItemsViewModel's API. A click on an entry sends the items to it and
 * then dismisses. A failure replaces the list with an error. The rename dialog keeps an editable
 * copy of the given text and returns it to its caller on Save.
 */
@file:JvmMultifileClass
@file:JvmName("DialogsKt")

package app.itemdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import app.data.jobs.ItemsViewModel
import app.data.jobs.PlaybackAction
import app.widget.compat.NetworkState
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.items.Items
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.RequestHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * While [visible], lists the user's playlists (or collections, when the view model's pending action is add to
 * collection); picking one adds the items [itemIds] to it, then dismisses. The requests go through
 * [itemsViewModel] when it is an ItemsViewModel, else through the destination's one.
 */
@Composable
fun showPlaylistDialog(visible: Boolean, itemIds: List<String>, onDismiss: () -> Unit, itemsViewModel: ViewModel?) {
    // Unlike the other playlist dialog, nothing is remembered before this return, so hiding drops
    // the list and showing again fetches it anew.
    if (!visible) return
    // A non-null view model of another type also falls back to Hilt's ItemsViewModel.
    val viewModel = itemsViewModel as? ItemsViewModel ?: hiltViewModel<ItemsViewModel>()
    val scope = rememberCoroutineScope()
    // Idle until the request writes a state, so a spinner shows first.
    val playlists = remember { mutableStateOf<NetworkState<Items>>(NetworkState.Idle) }
    // Read on every recomposition, but the effect is keyed on Unit, so the request uses the value
    // from the first composition.
    val collection = viewModel.pendingAction.value == PlaybackAction.ADD_TO_COLLECTION
    LaunchedEffect(Unit) {
        // The list state is written on the main thread, whatever thread the response comes back on.
        RequestHelpers.launchRequest(this + Dispatchers.Main, playlists) {
            // The type filter is "BoxSet" for collections and "Playlist" otherwise.
            viewModel.repository.apiInterface.getPlaylists(buildGeneralHeader(), RequestHelpers.serverUrl("Items"), if (collection) "BoxSet" else "Playlist", true)
        }
    }
    // The empty confirmButton leaves Cancel as the only button; the choice itself is made by
    // clicking a list entry.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.browse_cancel)) } },
        title = { Text(stringResource(if (collection) R.string.browse_add_to_collection else R.string.browse_add_to_playlist)) },
        text = {
            when (val state = playlists.value) {
                is NetworkState.Success -> Column {
                    // With no entries, the message shows and the loop below draws nothing.
                    if (state.data.items.isEmpty()) Text(stringResource(R.string.browse_no_playlists))
                    // One clickable row per entry, named by its name or an empty string.
                    state.data.items.forEach { playlist ->
                        ListItem(
                            headlineContent = { Text(playlist.name ?: "") },
                            modifier = Modifier.clickable {
                                // The scope is tied to this composition, so a request still
                                // running when the dialog leaves composition is cancelled.
                                scope.launch {
                                    try {
                                        // Collections take every id in one comma-joined parameter,
                                        // for example ["a", "b"] becomes "a,b"; playlists go
                                        // through the repository helper with the list as it is.
                                        if (collection) viewModel.repository.apiInterface.addToCollection(
                                            buildGeneralHeader(), RequestHelpers.serverUrl("Collections/${playlist.id}/Items"), itemIds.joinToString(",")
                                        ) else viewModel.repository.addItemsToPlaylist(playlist.id, itemIds)
                                        // Reached only when the add did not throw, so a failure
                                        // keeps the dialog open.
                                        onDismiss()
                                    } catch (e: Exception) {
                                        // The list is swapped for an error state and is not
                                        // fetched again while the dialog stays shown.
                                        playlists.value = AppHelpers.errorState(e)
                                    }
                                }
                            }
                        )
                    }
                }
                is NetworkState.Error -> Text(state.error?.asString() ?: "")
                else -> CircularProgressIndicator()
            }
        }
    )
}

/**
 * A dialog with one text field holding [text] (labelled [hint], or "Name"); Save, allowed while [enabled] and the
 * text is not blank, passes the text, the hint and enabled to [saveAction].
 */
@Composable
fun showRenamePlaylistDialog(
    text: String,
    hint: String?,
    enabled: Boolean,
    onDismiss: () -> Unit,
    saveAction: (String, String?, Boolean) -> Unit
) {
    // Keyed on text, so a new text from the caller replaces the edits; otherwise edits survive
    // recomposition.
    var value by remember(text) { mutableStateOf(text) }
    // No title; the field's label names what is edited.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { saveAction(value, hint, enabled) }, enabled = enabled && value.isNotBlank()) {
                // Save hands back the hint and the enabled flag unchanged, next to the edited
                // text.
                Text(stringResource(R.string.browse_save))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.browse_cancel)) } },
        text = {
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                enabled = enabled,
                label = { Text(hint ?: stringResource(R.string.browse_name)) }
            )
        }
    )
}
