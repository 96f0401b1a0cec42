/*
 * Draws one album track row: number, name, length, a download control and a menu button. Each
 * control reports the item through its own callback, and the row keeps no state of its own.
 */
package ui.track

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Item
import util.formatTicks

/**
 * One track of an album: its number, name and length. A tap plays it; the trailing button downloads it, shows the
 * download running, or a tick once it is downloaded.
 */
@Composable
fun showTrackItem(
    item: Item,
    onPlayClick: (Item) -> Unit,
    onMenuClick: (Item) -> Unit,
    onDownloadClick: (Item) -> Unit,
    isDownloaded: Boolean,
    downloadStatus: DownloadStatus?,
    modifier: Modifier
) {
    // The click is added before the padding, so taps on the padding also play the track.
    Row(
        modifier = modifier.clickable { onPlayClick(item) }.padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A missing number shows empty text but keeps the fixed 28 dp width, so names line up
        // across rows.
        Text(text = item.indexNumber?.toString() ?: "", fontSize = 14.sp, modifier = Modifier.width(28.dp))
        // Weight 1 gives the name whatever space the fixed parts leave, cut to one line.
        Text(
            text = item.name ?: "",
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(8.dp))
        // For example, 57,000,000,000 ticks is 95 minutes and shows as "1h 35m"; null ticks show
        // nothing.
        Text(text = formatTicks(item.runTimeTicks, false), fontSize = 12.sp)
        // A downloaded track shows the tick whatever its status. Otherwise DOWNLOADING shows the
        // spinner, and any other status, null included, shows the download button.
        when {
            isDownloaded -> Icon(Icons.Filled.CheckCircle, contentDescription = "Downloaded", modifier = Modifier.padding(12.dp))
            downloadStatus == DownloadStatus.DOWNLOADING -> CircularProgressIndicator(modifier = Modifier.padding(12.dp).width(24.dp))
            else -> IconButton(onClick = { onDownloadClick(item) }) { Icon(Icons.Filled.Download, contentDescription = "Download") }
        }
        IconButton(onClick = { onMenuClick(item) }) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
    }
}
