/*
 * Draws the inside of the play-all card: a play icon, an 8dp gap and a label with the download
 * count, centered in a single row with 16dp padding.
 */
package app.download.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alrolio.jellywave.R

@Composable
fun PlayAllCard(downloadCount: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onPrimaryContainer is used here and on the text because PlayAllButton places this row on
        // a primaryContainer background.
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = "Play all",
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
        Spacer(modifier = Modifier.width(8.dp))
        // play_all_count is a format resource, and downloadCount fills its argument, so the label
        // changes whenever the caller passes a new count.
        Text(
            text = stringResource(R.string.play_all_count, downloadCount),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
