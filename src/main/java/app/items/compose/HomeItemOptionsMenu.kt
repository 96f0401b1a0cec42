/*
 * Shows one item's long-press options as an AlertDialog whose body holds four text buttons and
 * whose confirm slot is empty. Each button first calls its callback with the item and then
 * onDismiss, so the menu closes after every choice.
 */
package app.items.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.items.Item

/**
 * The long-press options of one item: mark it played or unplayed, open it in another app, or show
 * its file path as a message. Each choice also closes the menu.
 */
@Composable
fun ItemOptionsMenu(
    item: Item,
    onDismiss: () -> Unit,
    onMarkPlayed: (Item) -> Unit,
    onMarkUnplayed: (Item) -> Unit,
    onOpenExternally: (Item) -> Unit,
    onShowMessage: (String) -> Unit
) {
    // A tap outside or back only calls onDismiss; no option callback fires.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = { Text(text = item.name.orEmpty()) },
        text = {
            Column {
                TextButton(onClick = { onMarkPlayed(item); onDismiss() }) {
                    Text(text = stringResource(R.string.mark_played))
                }
                TextButton(onClick = { onMarkUnplayed(item); onDismiss() }) {
                    Text(text = stringResource(R.string.mark_unplayed))
                }
                TextButton(onClick = { onOpenExternally(item); onDismiss() }) {
                    Text(text = stringResource(R.string.open_externally))
                }
                // Without a path the message falls back to the item's name, and to an empty string
                // when the name is null too.
                TextButton(onClick = { onShowMessage(item.path ?: item.name.orEmpty()); onDismiss() }) {
                    Text(text = stringResource(R.string.show_path))
                }
            }
        }
    )
}
