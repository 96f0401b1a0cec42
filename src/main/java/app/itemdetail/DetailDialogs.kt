/*
 * Two dialogs and a row for the item detail screen. The first "add to playlist" dialog keeps its
 * own fields and drives a PlaylistViewModel. Four effects, keyed on the view model's visible,
 * creating, adding and error values, hand those states to coroutine objects and run them directly.
 * The remembered selection, menu flag, name and public switch feed the dropdown, the create row
 * and the two buttons. The overload without a view model takes the destination's PlaylistViewModel
 * from Hilt.
 */
@file:JvmMultifileClass
@file:JvmName("DialogsKt")

package app.itemdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.widget.compat.NetworkState
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.items.Item
import kotlinx.coroutines.launch

/** Labels of the playlist name field of [StatusRowContent]: kind 0 names a new playlist. */
val defaultFieldLabel: @Composable () -> Unit = { Text("New playlist") }
/**
 * The placeholder that goes with defaultFieldLabel when the name row is built with kind 0.
 */
val defaultFieldPlaceholder: @Composable () -> Unit = { Text("Playlist name") }
val alternateFieldLabel: @Composable () -> Unit = { Text("Name") }
val alternateFieldPlaceholder: @Composable () -> Unit = { Text("Name") }

/** One row of an information card: the label in bold, then the value. */
@Composable
fun showInfoRow(label: String, value: String) {
    // The 2 dp vertical padding on each side leaves 4 dp between stacked rows of a card.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(text = "$label: ", fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Text(text = value, fontSize = 12.sp)
    }
}

/**
 * The "add to playlist" dialog for the items [itemIds]: pick one of the user's playlists and add them to it, or
 * create a new playlist (name and public switch). Each outcome shows a toast; adding closes the dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPlaylistDialog(visible: Boolean, itemIds: List<String>, onDismiss: () -> Unit, viewModel: PlaylistViewModel) {
    // Every remember here runs before the visibility check, so the selection, the typed name and
    // the switch survive while the dialog is hidden, as long as this call stays in composition.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val selected = remember { mutableStateOf<Item?>(null) }
    val expanded = remember { mutableStateOf(false) }
    val name = remember { mutableStateOf("") }
    val isPublic = remember { mutableStateOf(false) }

    // When hidden, none of the effects below are composed, so showing the dialog again restarts
    // them.
    if (!visible) return

    // Keyed on visible, this runs once each time the dialog appears; the null argument is the
    // continuation slot.
    LaunchedEffect(visible) { NotifyCoroutine(visible, viewModel, null).invokeSuspend(Unit) }
    // Keyed on the flag's value, the effect restarts on every change, both to true and back to
    // false. The coroutine gets the state object, so it reads the current value rather than the
    // key.
    LaunchedEffect(viewModel.isCreating.value) {
        PlaylistCreatedCoroutine(null, context, viewModel.isCreating, viewModel).invokeSuspend(Unit)
    }
    // Receives onDismiss together with the adding flag.
    LaunchedEffect(viewModel.isAdding.value) {
        AddToPlaylistCoroutine(context, viewModel, onDismiss, viewModel.isAdding, null).invokeSuspend(Unit)
    }
    // Restarts for each new error message, including a change back to null.
    LaunchedEffect(viewModel.errorMessage.value) {
        ErrorToastCoroutine(null, context, viewModel.errorMessage, viewModel).invokeSuspend(Unit)
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.add_to_playlist)) },
        text = {
            Column {
                // Success shows the dropdown of playlists, Error shows its message or an empty
                // string, and any other state (idle or loading) shows a spinner.
                when (val state = viewModel.playlists.value) {
                    is NetworkState.Success -> ExposedDropdownMenuBox(
                        expanded = expanded.value,
                        onExpandedChange = { expanded.value = it }
                    ) {
                        // The field and the menu of playlists are the first-commit dropdown content (variant 1).
                        PlaylistDropdownLambda(selected, expanded, state.data)(this, currentComposer, 0)
                    }
                    is NetworkState.Error -> Text(state.error?.asString() ?: "")
                    else -> CircularProgressIndicator()
                }
                // Kind 0 gives the name field the "New playlist" label and the "Playlist name"
                // placeholder; the returned content lambda is invoked at once.
                StatusRowContent(name, isPublic, 0)()
                // Create is allowed only with a non-blank name and no request in progress. The
                // public flag is passed first, then the name.
                TextButton(
                    onClick = { scope.launch { viewModel.createPlaylist(isPublic.value, name.value) } },
                    enabled = name.value.isNotBlank() && !viewModel.isLoading.value
                ) {
                    Text("Create playlist")
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { selected.value?.let { scope.launch { viewModel.addItemsToPlaylist(it.id, itemIds) } } },
                enabled = selected.value != null && !viewModel.isLoading.value
            ) {
                // The let does nothing when no playlist is selected, and the enabled check already
                // blocks that case.
                Text(stringResource(R.string.add_to_playlist))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}

/** The same "add to playlist" dialog with the destination's PlaylistViewModel; [onDismiss]'s result is not used. */
@Composable
fun showPlaylistDialog(visible: Boolean, itemIds: List<String>, onDismiss: () -> Any?) =
    showPlaylistDialog(visible, itemIds, { onDismiss() }, hiltViewModel<PlaylistViewModel>())
