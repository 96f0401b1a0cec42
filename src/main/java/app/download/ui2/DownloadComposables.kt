/*
 * Builds the downloads screen and the cards and labels it uses. DownloadsScreen reads the download
 * list from DownloadsViewModel's state flow, splits it into a video list and an audio list with
 * isAudio, and passes both lists and a remembered tab index to DownloadsContent under a top bar.
 * The card composables wrap content composables in Material cards, and the helper functions turn a
 * byte count into a size label and a DownloadStatus into a theme color or a text label. The two
 * lists are rebuilt on every recomposition, so they follow each new value the flow emits.
 */
package app.download.ui2

import androidx.navigation.NavHostController
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.player2.MusicPlayerViewModel
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus

@Composable
fun PlayAllButton(
    downloadCount: Int,
    onPlayAll: () -> Unit
) {
    // The whole card is clickable, so a tap anywhere on it calls onPlayAll. The primaryContainer
    // background matches the onPrimaryContainer colors that PlayAllCard uses for its icon and
    // text.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPlayAll() },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        PlayAllCard(downloadCount)
    }
}

@Composable
fun DownloadPlayerCard(
    downloadItem: DownloadEntity,
    playlist: ArrayList<DownloadEntity>,
    onPlay: (DownloadEntity, ArrayList<DownloadEntity>) -> Unit
) {
    val context = LocalContext.current
    // The item can be null, as isAudio's null-safe calls show, and it is passed on unchanged for
    // the content to handle.
    val mediaItem = downloadItem.item
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        DownloadPlayerCardContent(downloadItem, onPlay, playlist, mediaItem, context)
    }
}

@Composable
fun DownloadsScreen(
    navController: NavHostController,
    viewModel: DownloadsViewModel = hiltViewModel(),
    playerViewModel: MusicPlayerViewModel = hiltViewModel()
) {
    val downloads by viewModel.downloadsState.collectAsState()
    // Starts on tab 0 and survives recomposition, but not a configuration change, since it uses
    // remember rather than rememberSaveable. DownloadsContent receives the state object itself, so
    // it can both read and change the tab.
    val selectedTab = remember { mutableIntStateOf(0) }
    // Downloads are split into video and audio lists by the item's type
    val videoDownloads = downloads.filterTo(ArrayList()) { !isAudio(it) }
    // The two filters use opposite predicates over the same list, so each download lands in
    // exactly one list. A download with a null item goes to the video list, because isAudio
    // returns false for it.
    val audioDownloads = downloads.filterTo(ArrayList()) { isAudio(it) }

    Scaffold(
        topBar = { DownloadsTopBar(navController) }
    ) { paddingValues ->
        DownloadsContent(
            paddingValues,
            navController,
            playerViewModel,
            selectedTab,
            videoDownloads,
            audioDownloads
        )
    }
}

@Composable
fun DownloadItemCard(
    downloadItem: DownloadEntity
) {
    val context = LocalContext.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        DownloadItemCardContent(downloadItem, context)
    }
}

/**
 * Uses integer division, so sizes are truncated, not rounded: 1536 bytes shows "1 KB" and
 * 5,000,000 bytes shows "4 MB". Sizes of a gigabyte or more are still shown in MB.
 */
fun formatFileSize(bytes: Long): String {
    if (bytes < 1024L) {
        return "$bytes B"
    }
    if (bytes < 1048576L) {
        return "${bytes / 1024} KB"
    }
    return "${bytes / 1048576} MB"
}

@Composable
fun downloadStatusColor(status: DownloadStatus): Color {
    return when (status) {
        DownloadStatus.DOWNLOADING -> MaterialTheme.colorScheme.primary
        DownloadStatus.PAUSED -> MaterialTheme.colorScheme.secondary
        DownloadStatus.COMPLETED -> MaterialTheme.colorScheme.tertiary
        DownloadStatus.FAILED -> MaterialTheme.colorScheme.error
        DownloadStatus.PENDING -> MaterialTheme.colorScheme.onSurfaceVariant
    }
}

/**
 * The labels are fixed English strings rather than string resources.
 */
fun downloadStatusText(item: DownloadEntity): String {
    return when (item.status) {
        DownloadStatus.DOWNLOADING -> "Downloading"
        DownloadStatus.PAUSED -> "Paused"
        DownloadStatus.COMPLETED -> "Completed"
        DownloadStatus.FAILED -> "Failed"
        DownloadStatus.PENDING -> "Pending"
    }
}

/**
 * The comparisons are exact and case-sensitive. A null item makes both sides false.
 */
fun isAudio(entity: DownloadEntity): Boolean {
    return entity.item?.type == "Audio" || entity.item?.mediaType == "Audio"
}
