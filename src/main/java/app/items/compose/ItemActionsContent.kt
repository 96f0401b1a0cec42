/*
 * Builds a vertical list of up to three tappable rows that act on one item. Each row hands the
 * item to its own callback and then calls onExit, so the caller can close whatever holds this
 * content. isTablet and includeExternal decide which of the first two rows appear, and the last
 * row is present in every case. Every row uses the same 12dp vertical padding, 24dp icon and 16dp
 * gap before its label.
 */
package app.items.compose

import com.alrolio.jellywave.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.RemoveDone
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrolio.jellywave.data.models.items.Item

/**
 * The item callbacks all receive the same item argument, and onExit takes no argument and runs
 * only after a row's callback has returned.
 */
@Composable
fun ItemActionsContent(
    isTablet: Boolean,
    hasPlayback: Boolean,
    onToggle: (Item) -> Unit,
    item: Item,
    onPlay: (Item) -> Unit,
    onExit: () -> Unit,
    includeExternal: Boolean,
    onExternalLaunch: (Item) -> Unit,
    onLaunchFullscreen: (Item) -> Unit
) {
    Column {
        // On tablets the playback row is left out entirely, so with isTablet true and
        // includeExternal false the column holds a single row.
        if (!isTablet) {
            // Primary action, icon and label follow the playback state
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // hasPlayback picks the callback: true calls onToggle(item) under the
                        // mark-as-unplayed label, false calls onPlay(item) under the
                        // mark-as-played label.
                        if (hasPlayback) onToggle(item) else onPlay(item)
                        onExit()
                    }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null because the Text in the same row already gives the
                // row its spoken label.
                Icon(
                    if (hasPlayback) Icons.Filled.RemoveDone else Icons.Filled.Done,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(Modifier.width(16.dp))
                Text(
                    text = if (hasPlayback) stringResource(R.string.mark_as_unplayed) else stringResource(R.string.mark_as_played),
                    fontSize = 16.sp
                )
            }
        }

        // includeExternal controls whether this row, labelled with the download string, is
        // composed at all.
        if (includeExternal) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onExternalLaunch(item)
                        onExit()
                    }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.Download, contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(16.dp))
                Text(text = stringResource(R.string.download), fontSize = 16.sp)
            }
        }

        // Action that is always shown
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // A tap passes the item to onLaunchFullscreen, whatever the label beside it
                    // says, and then calls onExit.
                    onLaunchFullscreen(item)
                    onExit()
                }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(16.dp))
            Text(text = stringResource(R.string.add_to_playlist), fontSize = 16.sp)
        }
    }
}
