/*
 * Draws one track row of a lazy list. For the given index it reads downloadsState to find that
 * item's download state, then passes the item and its click handlers to showTrackItem. A play
 * click sends the clicked item and the whole downloadEntities list to the music player view model.
 * A download click goes to downloadItem along with statusState.
 */
package app.itemdetail

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Item
import app.player2.MusicPlayerViewModel
import ui.track.showTrackItem

class MediaGridContent(
    private val items: List<Item>,
    private val downloadEntities: List<Item>,
    private val viewModel: MusicPlayerViewModel,
    private val navigator: NavController,
    private val context: Context,
    private val launcher: ActivityResultLauncher<*>,
    private val downloadsState: MutableState<List<DownloadEntity>>,
    private val statusState: MutableState<List<DownloadEntity>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be inside items; an out-of-range index throws.
        val item = items[index]

        // isDownloaded needs some matching entry to be COMPLETED, while status below takes the
        // first entry with this id. If two entries share an id and only the second is COMPLETED,
        // isDownloaded is true but status is the first entry's.
        val isDownloaded = downloadsState.value.any {
            it.id == item.id && it.status == DownloadStatus.COMPLETED
        }

        // This is null when no entry matches the item id.
        val status = downloadsState.value.find { it.id == item.id }?.status

        showTrackItem(
            item = item,
            onPlayClick = { clicked ->
                viewModel.playTracks(clicked, downloadEntities, navigator)
            },
            onMenuClick = {},
            onDownloadClick = { clicked ->
                downloadItem(context, launcher, statusState, clicked)
            },
            isDownloaded = isDownloaded,
            downloadStatus = status,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
