/*
 * Draws the music player from MusicPlayerViewModel state and sends commands back through the view
 * model's methods or its controller. The mini bar and the full screen both read the same state
 * holders: mediaItemCount, isPlaying, currentPosition, duration and the track metadata. The full
 * screen connects the view model when it enters composition and lays out a two-page pager, a seek
 * slider, the transport buttons and a queue sheet. currentLyricLine turns the playback position
 * into a lyric index, which LyricsSection highlights and scrolls to.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.QueueMusic
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.alrolio.jellywave.R

/** The mini player bar below the routes while a queue is loaded; a tap opens the full player. */
@Composable
fun MiniPlayer(viewModel: MusicPlayerViewModel, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // An empty queue emits nothing, not even the Box, so the bar takes no space.
    if (viewModel.mediaItemCount.intValue == 0) return
    // The state holders themselves are passed here, not their current values.
    val content = ScreenLambda(
        onClick, viewModel.duration, viewModel.currentPosition, viewModel, viewModel.artworkUrl,
        viewModel.title, viewModel.artist, viewModel.isPlaying, 0,
    )
    Box(modifier) { content(this) }
}

/**
 * The full music player: artwork, a pager of the track info (page 0) and the lyrics following the
 * position (page 1), the seek bar, the controls and the queue sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicPlayerScreen(navController: NavHostController, viewModel: MusicPlayerViewModel) {
    val context = LocalContext.current
    // Keyed on Unit, so connect runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.connect(context) }
    var showQueue by remember { mutableStateOf(false) }
    // A null lyricsText becomes an empty, unsynced LyricsUiState, so readers downstream never see
    // null.
    val lyrics = remember { derivedStateOf { viewModel.lyricsText.value ?: LyricsUiState(emptyList(), false) } }
    val queueInfo = remember {
        // currentIndex is zero-based, so index 2 in a queue of 10 shows as 3 / 10.
        derivedStateOf { "${viewModel.currentIndex.intValue + 1} / ${viewModel.mediaItemCount.intValue}" }
    }
    // Remembered once. Because it holds state objects rather than their values, later changes
    // still reach the pager without rebuilding it.
    val pager = remember {
        LyricsPagerLambda(
            viewModel.title, viewModel.artist, viewModel.album, queueInfo, lyrics,
            viewModel.isPlaying, viewModel.currentPosition,
        )
    }
    val pagerState = rememberPagerState { 2 }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.music_back))
            }
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { showQueue = true }) {
                Icon(Icons.Filled.QueueMusic, contentDescription = stringResource(R.string.queue))
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth(0.7f).aspectRatio(1f).clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            // The note icon is drawn first and sits beneath the artwork, so it shows when there is
            // no URL and stays covered once the cropped image fills the box.
            Icon(com.bumptech.glide.StaticHelpers.musicNoteIcon(), contentDescription = null, modifier = Modifier.size(64.dp))
            if (viewModel.artworkUrl.value.isNotEmpty()) {
                AsyncImage(
                    model = viewModel.artworkUrl.value,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page -> pager(this, page) }
        SeekBar(viewModel)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This only flips the controller's flag. The tint below reads shuffleEnabled, so the
            // icon changes only when the view model updates that state.
            IconButton(onClick = { viewModel.controller?.let { it.shuffleModeEnabled = !it.shuffleModeEnabled } }) {
                Icon(
                    Icons.Filled.Shuffle,
                    contentDescription = stringResource(R.string.music_shuffle),
                    tint = if (viewModel.shuffleEnabled.value) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            IconButton(onClick = { viewModel.skipToPrevious() }) {
                Icon(Icons.Filled.SkipPrevious, contentDescription = stringResource(R.string.music_previous))
            }
            IconButton(onClick = { viewModel.togglePlayPause() }, modifier = Modifier.size(64.dp)) {
                Icon(
                    if (viewModel.isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = stringResource(R.string.music_play_pause),
                    modifier = Modifier.size(48.dp),
                )
            }
            IconButton(onClick = { viewModel.skipToNext() }) {
                Icon(Icons.Filled.SkipNext, contentDescription = stringResource(R.string.music_next))
            }
            // An empty 48 dp slot in fifth place, so play/pause sits in the middle of five evenly
            // spaced items.
            Spacer(Modifier.size(48.dp))
        }
    }
    if (showQueue) {
        ModalBottomSheet(onDismissRequest = { showQueue = false }) {
            // A pick seeks the controller to that queue index's default position and starts
            // playback. The last lambda closes the sheet whenever QueueSheetLambda calls it.
            QueueSheetLambda(
                viewModel.tracks.value.filterNotNull(),
                viewModel.currentIndex.intValue,
                { index -> viewModel.controller?.run { seekToDefaultPosition(index); play() } },
                { showQueue = false },
            )(this)
        }
    }
}

/** The position slider with the elapsed and total times. */
@Composable
private fun SeekBar(viewModel: MusicPlayerViewModel) {
    // Both values are read from view model state on each recomposition, so the slider and times
    // follow playback as those values change.
    val duration = viewModel.duration.longValue
    val position = viewModel.currentPosition.longValue
    // The slider works in fractions: 90,000 ms of 180,000 ms shows as 0.5. A duration of zero or
    // less gives 0 and disables the slider, which avoids dividing by zero. Dragging seeks on every
    // change and writes currentPosition at once, so the UI moves without waiting for the player.
    // For example, 0.25 of 180,000 ms seeks to 45,000.
    Slider(
        value = if (duration > 0L) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f,
        onValueChange = { fraction ->
            val target = (fraction * duration).toLong()
            viewModel.controller?.seekTo(target)
            viewModel.currentPosition.longValue = target
        },
        enabled = duration > 0L,
    )
    // Elapsed time sits on the left and total time on the right, pushed apart by the weighted
    // spacer.
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(formatTime(position), style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.weight(1f))
        Text(formatTime(duration), style = MaterialTheme.typography.bodySmall)
    }
}

/** Minutes and seconds of a time in milliseconds, as 3:07. */
private fun formatTime(ms: Long): String {
    // Integer division drops the milliseconds, so 187,900 ms is 187 s and shows as 3:07. Minutes
    // never roll into hours: 3,700,000 ms shows as 61:40.
    val seconds = ms / 1000L
    return "%d:%02d".format(seconds / 60L, seconds % 60L)
}

/** Title, artist, album and the queue position of the current track. */
@Composable
fun TrackInfo(title: String, artist: String, album: String, audioInfo: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(artist, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // An empty album is left out rather than drawn as a blank line.
        if (album.isNotEmpty()) Text(album, style = MaterialTheme.typography.bodyMedium)
        Text(audioInfo, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * The index of the line being sung at [position]: the last synced line whose time has come, or -1
 * before the first line and for unsynced lyrics.
 */
fun currentLyricLine(lyrics: LyricsUiState, position: Long): Int {
    // Unsynced lyrics carry no usable times, so no line is ever current.
    if (!lyrics.isSynced) return -1
    // Relies on lines being in time order. With times 0, 5,000 and 12,000 ms, a position of 7,000
    // gives 1 and 3,000 gives 0.
    return lyrics.lines.indexOfLast { it.timeMs <= position }
}

/** The lyrics; synced ones highlight the current line and keep it in view while playing. */
@Composable
fun LyricsSection(lyrics: LyricsUiState, isPlaying: Boolean, position: Long) {
    // With no lines, the message fills the space and the list is never built.
    if (lyrics.lines.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.music_no_lyrics), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return
    }
    val current = currentLyricLine(lyrics, position)
    val listState = rememberLazyListState()
    // Re-runs when the current line changes or playback starts or stops. Nothing scrolls while
    // paused or before the first line, so a manual scroll is left alone then.
    LaunchedEffect(current, isPlaying) {
        if (isPlaying && current >= 0) scrollToTrack(current, listState)
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        // Only the current line is bold. In synced lyrics the other lines are dimmed, while
        // unsynced lyrics draw every line in the full colour.
        itemsIndexed(lyrics.lines) { index, line ->
            Text(
                text = line.text,
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                textAlign = TextAlign.Center,
                fontWeight = if (index == current) FontWeight.Bold else null,
                color = if (index == current || !lyrics.isSynced) MaterialTheme.colorScheme.onSurface
                else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
