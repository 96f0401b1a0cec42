/*
 * Draws the queue sheet body from a fixed item list and the current index. Tapping a row reports
 * its position through onSelect and then calls onDismiss, so the caller both changes the track and
 * closes the sheet.
 */
package app.player2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.R

/**
 * Content of the queue modal bottom sheet: a header, the item count and the list.
 */
class QueueSheetLambda(
    val items: List<Item>,
    val index: Int,
    val onSelect: (Int) -> Unit,
    val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(sheet: ColumnScope) {
        // navigationBarsPadding keeps the last rows above the system navigation bar.
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
        ) {
            Text(
                text = stringResource(R.string.queue),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // The count comes from items.size, so an empty queue shows zero with an empty list
            // below.
            Text(
                text = stringResource(R.string.items_count, items.size),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider()
            // LazyColumn composes only the visible rows, so a long queue does not build every
            // ListItem at once; a null item name shows as an empty headline.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 8.dp),
            ) {
                // position is the zero-based list index and is compared with index to bold the
                // current item; for example, index 2 bolds the third row, and an index outside the
                // list bolds none.
                itemsIndexed(items) { position, item ->
                    ListItem(
                        headlineContent = {
                            Text(
                                text = item.name.orEmpty(),
                                fontWeight = if (position == index) FontWeight.Bold else null,
                            )
                        },
                        modifier = Modifier.clickable {
                            // Selection is reported before dismissal, so onSelect runs even if
                            // dismissing removes this content.
                            onSelect(position)
                            onDismiss()
                        },
                    )
                }
            }
        }
    }
}
