/*
 * Draws the downloads screen: a top bar with back navigation, video and audio tabs, and a card per
 * download with its status, progress and action buttons. The selected tab lives in the caller's
 * MutableIntState, so tapping a tab rewrites it and the list below switches. Completed audio
 * downloads form the playlist that both the Play all card and a tapped track hand to
 * playerViewModel before navigating to the player. Button and card actions go through
 * DownloadActionHandler with a per-action code: 0 pause, 1 resume, 2 delete, 5 a completed video
 * tap.
 */
package app.download.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import H7.navigateToPlayer
import app.player2.MusicPlayerViewModel
import coil.compose.AsyncImage
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Item
import java.io.File

/** The downloads screen's top bar: its title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadsTopBar(navController: NavHostController) {
    // The back button pops the navigation back stack, returning to the screen that opened this
    // one.
    TopAppBar(
        title = { Text(stringResource(R.string.download_manager_title)) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
    )
}

/**
 * The video and audio tabs and the list of the selected one. The audio tab starts with a "Play all" card when
 * two or more audio downloads are completed; a completed track plays the completed ones from that track on.
 */
@Composable
fun DownloadsContent(
    paddingValues: PaddingValues,
    navController: NavHostController,
    playerViewModel: MusicPlayerViewModel,
    selectedTab: MutableIntState,
    videoDownloads: ArrayList<DownloadEntity>,
    audioDownloads: ArrayList<DownloadEntity>
) {
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // Index 0 is the video tab and 1 the audio tab; the same index picks the list drawn below.
        TabRow(selectedTabIndex = selectedTab.intValue) {
            Tab(selected = selectedTab.intValue == 0, onClick = { selectedTab.intValue = 0 }) {
                Row(modifier = Modifier.padding(12.dp)) { SectionCountText(videoDownloads, 0) }
            }
            Tab(selected = selectedTab.intValue == 1, onClick = { selectedTab.intValue = 1 }) {
                Row(modifier = Modifier.padding(12.dp)) { SectionCountText(audioDownloads, 1) }
            }
        }
        // Rebuilt on every composition from audioDownloads; only completed tracks are playable, so
        // this is the queue and its size decides whether the Play all card shows.
        val completedDownloads = audioDownloads.filterTo(ArrayList()) { it.status == DownloadStatus.COMPLETED }
        // The start index is the tapped download's place in the playlist: with completed A, B, C,
        // tapping B starts at 1; a download not in the list gives -1, raised to 0.
        val playOffline: (DownloadEntity, ArrayList<DownloadEntity>) -> Unit = { download, playlist ->
            playerViewModel.playOfflineTracks(playlist.indexOf(download).coerceAtLeast(0), playlist)
            navigateToPlayer(navController)
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (selectedTab.intValue == 0) {
                // Rows are keyed by download id, which must be unique within a list since
                // LazyColumn rejects duplicate keys; keys keep each row's state when the list
                // changes.
                items(videoDownloads, key = { it.id }) { DownloadItemCard(it) }
            } else {
                // Shown only for two or more completed tracks; with three, the card shows 3 and
                // starts playback from the first.
                if (completedDownloads.size > 1) {
                    item { PlayAllButton(completedDownloads.size) { playOffline(completedDownloads[0], completedDownloads) } }
                }
                // All audio downloads are listed, whatever their status, each given the completed
                // list as its playlist.
                items(audioDownloads, key = { it.id }) { DownloadPlayerCard(it, completedDownloads, playOffline) }
            }
        }
    }
}

/** An audio download: cover, title, artist and status; a completed one plays on tap. */
@Composable
fun DownloadPlayerCardContent(
    downloadItem: DownloadEntity,
    onPlay: (DownloadEntity, ArrayList<DownloadEntity>) -> Unit,
    playlist: ArrayList<DownloadEntity>,
    mediaItem: Item?,
    context: Context
) {
    // Only a completed track responds to taps; others stay shown but inert.
    val completed = downloadItem.status == DownloadStatus.COMPLETED
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = completed) { onPlay(downloadItem, playlist) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cover is read from the app's files directory as the download id followed by
        // _cover.jpg.
        AsyncImage(
            model = File(context.filesDir, "${downloadItem.id}_cover.jpg"),
            contentDescription = null,
            modifier = Modifier.size(56.dp)
        )
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(downloadItem.displayName, style = MaterialTheme.typography.titleMedium)
            // albumArtist wins over the first listed artist; with neither, or no mediaItem, the
            // artist line is left out.
            val artist = mediaItem?.albumArtist ?: mediaItem?.artists?.firstOrNull()
            if (artist != null) {
                Text(artist, style = MaterialTheme.typography.bodySmall)
            }
            DownloadStatusLine(downloadItem)
        }
        DownloadButtons(downloadItem, context)
    }
}

/** A video download: title, status, the pause/resume and delete buttons; a completed one plays offline on tap. */
@Composable
fun DownloadItemCardContent(downloadItem: DownloadEntity, context: Context) {
    // Only a completed video is clickable; its tap goes to the handler with code 5.
    val completed = downloadItem.status == DownloadStatus.COMPLETED
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = completed, onClick = DownloadActionHandler(context, downloadItem, 5))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(downloadItem.displayName, style = MaterialTheme.typography.titleMedium)
            DownloadStatusLine(downloadItem)
        }
        DownloadButtons(downloadItem, context)
    }
}

/** The status in its colour, the size, and while running or paused the progress bar and percentage. */
@Composable
private fun DownloadStatusLine(downloadItem: DownloadEntity) {
    // Every status shows its text and the total size, coloured per status.
    Text(
        "${downloadStatusText(downloadItem)} - ${formatFileSize(downloadItem.totalBytes)}",
        color = downloadStatusColor(downloadItem.status),
        style = MaterialTheme.typography.bodySmall
    )
    // Progress is a fraction: 0.456 fills the bar to 45.6% and shows as 45%, since toInt
    // truncates.
    if (downloadItem.status == DownloadStatus.DOWNLOADING || downloadItem.status == DownloadStatus.PAUSED) {
        LinearProgressIndicator(
            progress = { downloadItem.progress },
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
        )
        Text(
            "${(downloadItem.progress * 100).toInt()}% - ${formatFileSize(downloadItem.downloadedBytes)}" +
                " / ${formatFileSize(downloadItem.totalBytes)}",
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** Pause while downloading, resume when paused or failed, and delete for every status. */
@Composable
private fun DownloadButtons(downloadItem: DownloadEntity, context: Context) {
    // Pause appears only while downloading and Resume for paused or failed downloads; other
    // statuses, such as completed, get no button here.
    when (downloadItem.status) {
        DownloadStatus.DOWNLOADING -> IconButton(onClick = DownloadActionHandler(context, downloadItem, 0)) {
            Icon(Icons.Default.Pause, contentDescription = "Pause")
        }
        DownloadStatus.PAUSED, DownloadStatus.FAILED -> IconButton(onClick = DownloadActionHandler(context, downloadItem, 1)) {
            Icon(Icons.Default.PlayArrow, contentDescription = "Resume")
        }
        else -> {}
    }
    // Delete is drawn after the when, so every status has it.
    IconButton(onClick = DownloadActionHandler(context, downloadItem, 2)) {
        Icon(Icons.Default.Delete, contentDescription = "Delete")
    }
}
