/*
 * Connects to MusicPlayerService through a Media3 MediaController, copies the controller's state
 * into Compose state holders for the UI, and builds play queues from library Items or downloads.
 * playTracks and playOfflineTracks turn their input into MediaItems, using local files where they
 * exist, and pass them to playMediaItems, which connects first when no controller is connected.
 * Every successful connection stores the controller, adds a PlayerListener, calls syncPlayerState
 * and starts pollPlaybackPosition in lyricsJob. syncPlayerState may start loadLyrics, which runs
 * fetchLyrics on the IO dispatcher. parseLyrics turns lyric text into a LyricsUiState, and
 * onCleared cancels the polling job and releases the connection future.
 */
package app.player2

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Timeline
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.download.DownloadRepository
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.player.music.MusicPlayerService
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt injects the application context and the download repository; the view model also implements
 * PlayerController, whose methods are the overrides below.
 */
@HiltViewModel
class MusicPlayerViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val downloadManager: DownloadRepository,
) : ViewModel(), PlayerController {
    /**
     * Holds the most recent connection future; onCleared hands it to
     * MediaController.releaseFuture.
     */
    private var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * Set from the future's listener, which runs on the direct executor, so it is assigned on
     * whichever thread completes the future; null until the first connection succeeds and again
     * after onCleared.
     */
    var controller: MediaController? = null
    /**
     * Holds the coroutine started by startProgressUpdates, not a lyrics request.
     */
    private var lyricsJob: Job? = null

    // UI states
    val isPlaying = mutableStateOf(false)
    /**
     * Position in milliseconds, copied from the controller on each syncPlayerState.
     */
    val currentPosition = mutableLongStateOf(0L)
    /**
     * Kept at 0 while the controller reports no known duration, because syncPlayerState replaces
     * non-positive values with 0.
     */
    val duration = mutableLongStateOf(0L)
    /**
     * Percentage from 0 to 100 as reported by the controller.
     */
    val bufferedPercentage = mutableIntStateOf(0)
    val title = mutableStateOf("")
    val artist = mutableStateOf("")
    val album = mutableStateOf("")
    val artworkUrl = mutableStateOf("")
    val currentMediaId = mutableStateOf("")

    val shuffleEnabled = mutableStateOf(false)
    /**
     * Holds a Media3 repeat-mode constant; 0 is REPEAT_MODE_OFF.
     */
    val repeatMode = mutableIntStateOf(0)

    // Additional states
    val bufferedPosition = mutableIntStateOf(0)
    /**
     * Index of the playing item in the controller's timeline.
     */
    val currentIndex = mutableIntStateOf(0)
    val mediaItemCount = mutableIntStateOf(0)

    // Lyrics state
    val hasLyrics = mutableStateOf(false)
    /**
     * Null means no lyrics are held for the current item; syncPlayerState only starts a fetch
     * while this is null.
     */
    val lyricsText = mutableStateOf<LyricsUiState?>(null)
    /**
     * Set by loadLyrics; this class never clears it.
     */
    val isLoadingLyrics = mutableStateOf(false)

    // Queue tracking
    val queue = mutableStateOf<List<MediaItem>>(emptyList())

    // Items behind the current queue, for UI
    val tracks = mutableStateOf<List<Item?>>(emptyList())

    // Downloads as a state flow
    val uiState = downloadManager.downloadsFlow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly, emptyList()
    )

    /**
     * Returns null only when the input parses as JSON but has no cues; every other outcome is a
     * LyricsUiState. Cue Start values are in ticks of 100 ns, so dividing by 10000 gives
     * milliseconds, and input that Gson cannot read as the response drops into the LRC or
     * plain-text fallback.
     */
    fun parseLyrics(jsonString: String): LyricsUiState? {
        return try {
            val gson = Gson()
            val typeToken = TypeToken.get(LyricsApiResponse::class.java)
            // A blank string makes Gson return null, so the cast to the non-null type throws and
            // the catch block returns an empty, unsynced state.
            val response = gson.fromJson(jsonString, typeToken) as LyricsApiResponse

            if (response.cues == null || response.cues.isEmpty()) {
                null
            } else {
                // Determine if it's synced by checking if start times are > 0
                val isSynced = response.cues.any { (it.Start ?: 0L) > 0L }

                // Example: a cue with Start 123450000 becomes a line at 12345 ms; when no cue has
                // a positive Start, every line gets -1 to mark it as unsynced.
                val lines =
                        response.cues.map { cue ->
                            val timeMs = if (isSynced) (cue.Start ?: 0L) / 10000L else -1L
                            LyricLine(timeMs, cue.Text ?: "")
                        }

                LyricsUiState(lines, isSynced)
            }
        } catch (e: Exception) {
            Log.e("MusicPlayerVM", "Failed to parse lyrics JSON", e)
            // Blank input has no lines to split, so it returns an empty, unsynced state.
            if (jsonString.isBlank()) {
                return LyricsUiState(emptyList(), false)
            }

            // Fall back to LRC or plain text
            val lines = jsonString.lines().filter { it.isNotBlank() }
            if (lines.isEmpty()) {
                return LyricsUiState(emptyList(), false)
            }

            // Check if it has any Synced prefix like [00:00.00]
            val timestampPattern = Pattern.compile(
                    "^\\[(\\d{1,3}):(\\d{2})([.:]\\d{1,3})?\\](.*)$"
            )
            // A single line such as "[01:02.45]Hello" is enough to treat the whole text as LRC.
            val hasTimestamps = lines.any {
                timestampPattern.matcher(it.trim()).matches()
            }

            if (hasTimestamps) {
                val synced = mutableListOf<LyricLine>()
                for (line in lines) {
                    val trimmed = line.trim()
                    // Ignore metadata lines like [ar:Artist], [ti:Title], [al:Album], [by:Author],
                    // [offset:0]
                    if (Pattern.compile("^\\[[a-zA-Z]+:.*\\]$").matcher(trimmed).matches()) {
                        continue
                    }

                    // The pattern is not anchored, so every timestamp on a line is found, and a
                    // line without one is dropped.
                    val timeRegex = Regex("\\[(\\d{1,3}):(\\d{2})([.:]\\d{1,3})?\\]")
                    val matches = timeRegex.findAll(trimmed).toList()
                    if (matches.isNotEmpty()) {
                        // All timestamps are removed, and each one gets its own entry with the
                        // same text, as in "[00:10.00][01:20.00]Chorus".
                        val text = trimmed.replace(timeRegex, "").trim()
                        for (match in matches) {
                            val min = match.groupValues[1].toLongOrNull() ?: 0L
                            val sec = match.groupValues[2].toLongOrNull() ?: 0L
                            // An absent fraction group gives an empty string, which becomes 0 ms.
                            val ms = match.groupValues[3].replace(".", "").replace(":", "")
                            // Scales the fraction by its digit count, so ".5" is 500 ms, ".45" is
                            // 450 ms and ".123" is 123 ms. Example: [01:02.45] gives 60000 + 2000
                            // + 450 = 62450 ms.
                            val msVal = when (ms.length) {
                                0 -> 0L
                                1 -> (ms.toLongOrNull() ?: 0L) * 100L
                                2 -> (ms.toLongOrNull() ?: 0L) * 10L
                                else -> (ms.toLongOrNull() ?: 0L)
                            }
                            synced.add(LyricLine(min * 60000L + sec * 1000L + msVal, text))
                        }
                    }
                }
                // sortBy is stable, so lines with equal times keep their file order.
                if (synced.size > 1) {
                    // Lines with several timestamps leave the list out of order
                    synced.sortBy { it.timeMs }
                }
                LyricsUiState(synced, true)
            } else {
                // Plain text keeps each non-blank line, trimmed, with -1 as its time.
                LyricsUiState(lines.map { LyricLine(-1L, it.trim()) }, false)
            }
        }
    }

    /**
     * The polling job is cancelled before the future is released, so it stops using the
     * controller; releaseFuture releases the controller if it was built or cancels a pending
     * build.
     */
    override fun onCleared() {
        lyricsJob?.cancel()
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controller = null
    }

    /**
     * Calling this on an already connected controller only refreshes the state and restarts
     * polling, without building a new connection.
     */
    fun connect(context: Context) {
        // Already connected
        if (controller?.isConnected == true) {
            syncPlayerState()
            startProgressUpdates()
            return
        }
        // Uses the caller's context for the session token, while playMediaItems uses the
        // application context.
        val token = SessionToken(context, ComponentName(context, MusicPlayerService::class.java))
        val future = MediaController.Builder(context, token).buildAsync()

        future.addListener({
            try {
                val controller = future.get()
                this.controller = controller
                controller.addListener(PlayerListener(this))

                syncPlayerState()
                startProgressUpdates()
            } catch (e: Exception) {
                // A failed connection is only printed, and controller keeps its previous value.
                e.printStackTrace()
            }
        }, MoreExecutors.directExecutor())

        this.controllerFuture = future
    }

    /**
     * Clears old lyrics first so the UI shows a loading state rather than the previous track's
     * text.
     */
    fun loadLyrics(itemId: String) {
        isLoadingLyrics.value = true
        lyricsText.value = null

        // fetchLyrics receives this view model and runs off the main thread on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) { fetchLyrics(itemId, this@MusicPlayerViewModel) }
    }

    // Quick play helpers
    fun playMediaItems(mediaItems: ArrayList<MediaItem>, startIndex: Int) {
        // Copied to a local value so the smart cast holds after the connection check.
        val controller = controller
        if (controller?.isConnected == true) {
            // Already connected, just play
            controller.setMediaItems(mediaItems, startIndex, 0L)
            controller.prepare()
            controller.play()
            // The connected path does not restart polling, which connect or an earlier connection
            // has already started.
            syncPlayerState()
        } else {
            // Not connected, connect first then play
            val token = SessionToken(appContext, ComponentName(appContext, MusicPlayerService::class.java))
            // Builds a new connection the same way connect does, but queues the items once the
            // controller is ready.
            val future = MediaController.Builder(appContext, token).buildAsync()
            future.addListener(
                    {
                        try {
                            val ctl = future.get()
                            this.controller = ctl
                            ctl.addListener(PlayerListener(this))

                            // Items are set before prepare and play, so the player prepares the
                            // new queue rather than the old one.
                            ctl.setMediaItems(mediaItems, startIndex, 0L)
                            ctl.prepare()
                            ctl.play()

                            syncPlayerState()
                            startProgressUpdates()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    MoreExecutors.directExecutor()
            )
            this.controllerFuture = future
        }
    }

    /**
     * Replaces the UI item list, then prefers local files. An item counts as downloaded only if
     * the downloads snapshot has a COMPLETED entry with its id and a file named by that id exists
     * in filesDir; otherwise item.toMediaItem() supplies the item.
     */
    fun playTracks(startIndex: Int, tracks: List<Item>) {
        // Update UI-side item list for queue/current item display
        this.tracks.value = tracks

        val internalDir = appContext.filesDir
        // Reads the flow's current value once, so downloads that finish later do not affect this
        // queue.
        val completedDownloads = downloadManager.downloadsFlow.value
            .filter { it.status == DownloadStatus.COMPLETED }

        val mediaItems = tracks.mapTo(ArrayList<MediaItem>(tracks.size)) { item ->
            val localDownload = completedDownloads.find { it.id == item.id }
            if (localDownload != null) {
                val localFile = File(internalDir, item.id)
                if (localFile.exists()) {
                    // A cover saved next to the track file takes precedence over the server image.
                    val localCoverFile = File(internalDir, "${item.id}_cover.jpg")

                    val artworkUri = if (localCoverFile.exists()) {
                        Uri.fromFile(localCoverFile)
                    } else {
                        val base = ApiConfig.baseUrl
                        val itemIdForCover = item.albumId ?: item.id
                        // Asks the server for the album's primary image, or the track's own when
                        // albumId is null, sized to 600 by 600 at quality 96.
                        Uri.parse("$base/Items/$itemIdForCover/Images/Primary?fillHeight=600&fillWidth=600&quality=96")
                    }
                    val metadataBuilder = MediaMetadata.Builder()
                    metadataBuilder.setTitle(item.name ?: "Unknown Track")
                    metadataBuilder.setArtist(item.albumArtist ?: item.artists?.joinToString(", ") ?: "Unknown Artist")
                    metadataBuilder.setAlbumTitle(item.album ?: "Unknown Album")
                    metadataBuilder.setArtworkUri(artworkUri)
                    metadataBuilder.setTrackNumber(item.indexNumber)
                    // syncPlayerState reads hasLyrics and isOffline from these extras; isOffline
                    // set to true keeps it from fetching lyrics.
                    metadataBuilder.setExtras(Bundle().apply {
                        putString("jellyfinItemId", item.id)
                        putBoolean("hasLyrics", item.hasLyrics == true)
                        putString("albumId", item.albumId)
                        putLong("runTimeTicks", item.runTimeTicks ?: 0L)
                        putBoolean("isOffline", true)
                    })
                    val metadata = metadataBuilder.build()

                    // Media item assembled part by part, playing the local file
                    val localUri = Uri.fromFile(localFile)

                    return@mapTo MediaItem.Builder()
                        .setMediaId(item.id).setUri(localUri).setMediaMetadata(metadata).build()
                }
            }
            // Used when the download is missing, unfinished or has no file on disk.
            item.toMediaItem()
        }
        playMediaItems(mediaItems, startIndex)
    }

    /**
     * Only downloads whose file exists and that carry an Item are queued, so mediaItems lines up
     * one to one with playable.
     */
    fun playOfflineTracks(startIndex: Int, downloads: List<DownloadEntity>) {
        val internalDir = appContext.filesDir
        // Only downloads with both a file on disk and an Item are queued; the UI list follows them.
        val playable = downloads.filter { it.item != null && File(internalDir, it.fileName).exists() }
        tracks.value = playable.mapNotNull { it.item }

        val mediaItems = downloads.mapNotNullTo(ArrayList<MediaItem>()) { download ->
            val localFile = File(internalDir, download.fileName)
            if (localFile.exists()) {
                // On disk: take metadata from the stored Item
                val item = download.item ?: return@mapNotNullTo null
                // The cover file is named by the download id, while the media id comes from the
                // stored Item.
                val localCoverFile = File(internalDir, "${download.id}_cover.jpg")
                val artworkUri = if (localCoverFile.exists()) {
                    Uri.fromFile(localCoverFile)
                } else {
                    val base = ApiConfig.baseUrl
                    val itemIdForCover = item.albumId ?: item.id
                    Uri.parse("$base/Items/$itemIdForCover/Images/Primary?fillHeight=600&fillWidth=600&quality=96")
                }

                val metadataBuilder = MediaMetadata.Builder()
                metadataBuilder.setTitle(item.name ?: "Unknown Track")
                metadataBuilder.setArtist(item.albumArtist ?: item.artists?.joinToString(", ") ?: "Unknown Artist")
                metadataBuilder.setAlbumTitle(item.album ?: "Unknown Album")
                metadataBuilder.setArtworkUri(artworkUri)
                metadataBuilder.setTrackNumber(item.indexNumber)
                metadataBuilder.setExtras(Bundle().apply {
                    putString("jellyfinItemId", item.id)
                    putBoolean("hasLyrics", item.hasLyrics == true)
                    putString("albumId", item.albumId)
                    putLong("runTimeTicks", item.runTimeTicks ?: 0L)
                    putBoolean("isOffline", true)
                })
                val metadata = metadataBuilder.build()

                // Media item assembled part by part, playing the local file
                val localUri = Uri.fromFile(localFile)

                return@mapNotNullTo MediaItem.Builder()
                    .setMediaId(item.id).setUri(localUri).setMediaMetadata(metadata).build()
            }
            null
        }

        // At this point tracks has already been replaced by the empty playable list, and the
        // controller is left untouched.
        if (mediaItems.isEmpty()) {
            Log.w("MusicPlayerVM", "No valid offline tracks to play")
            return
        }

        // Skipped downloads shorten the list, so the start index counts only the queued ones before
        // it, capped at the last entry: with 5 downloads and the first 2 files missing, startIndex 4
        // becomes 2.
        playMediaItems(mediaItems, downloads.take(startIndex).count { it in playable }.coerceAtMost(mediaItems.size - 1))
    }

    /**
     * Cancelling the previous job first keeps a single polling coroutine, which runs in
     * viewModelScope and ends with the view model.
     */
    private fun startProgressUpdates() {
        lyricsJob?.cancel()
        lyricsJob = viewModelScope.launch { pollPlaybackPosition(this, this@MusicPlayerViewModel) }
    }

    /**
     * Does nothing until a controller exists, and is safe to call repeatedly because each call
     * overwrites every state it touches.
     */
    fun syncPlayerState() {
        val c = controller ?: return
        isPlaying.value = c.isPlaying
        // Media3 reports an unknown duration as a negative constant, which becomes 0 here.
        duration.longValue = if (c.duration > 0L) c.duration else 0L
        currentPosition.longValue = c.currentPosition

        shuffleEnabled.value = c.shuffleModeEnabled

        bufferedPosition.intValue = c.bufferedPosition.toInt()
        currentIndex.intValue = c.currentMediaItemIndex
        mediaItemCount.intValue = c.mediaItemCount
        bufferedPercentage.intValue = c.bufferedPercentage

        val timeline = c.currentTimeline
        val currentMediaItem =
                if (timeline.isEmpty) null
                else {
                    // The window for the current index gives the playing MediaItem; an empty
                    // timeline leaves the metadata states unchanged.
                    timeline.getWindow(c.currentMediaItemIndex, Timeline.Window(), 0L).mediaItem
                }
        currentMediaItem?.let { mediaItem ->
            currentMediaId.value = mediaItem.mediaId
            val metadata = mediaItem.mediaMetadata
            updateMetadata(metadata)

            val hasLyricsFlag = metadata.extras?.getBoolean("hasLyrics") == true
            val isOffline = metadata.extras?.getBoolean("isOffline") == true

            hasLyrics.value = hasLyricsFlag
            // Don't fetch lyrics if track is offline (no network)
            if (hasLyricsFlag && !isOffline && lyricsText.value == null) {
                // The media id is the item id set by playTracks and playOfflineTracks, so it is
                // passed as the lyrics item id.
                loadLyrics(mediaItem.mediaId)
            }
        }

        // Sync queue
        val currentQueue = ArrayList<MediaItem>()
        // Rebuilds the queue from the timeline into a new list on every call, so Compose always
        // receives a new value.
        for (i in 0 until c.mediaItemCount) {
            currentQueue.add(c.currentTimeline.getWindow(i, Timeline.Window(), 0L).mediaItem)
        }
        queue.value = currentQueue
    }

    fun updateMetadata(metadata: MediaMetadata) {
        // Missing title and artist fall back to placeholder text, while album and artwork fall
        // back to empty strings.
        title.value = metadata.title?.toString() ?: "Unknown"
        artist.value = metadata.artist?.toString() ?: "Unknown Artist"
        album.value = metadata.albumTitle?.toString() ?: ""
        artworkUrl.value = metadata.artworkUri?.toString() ?: ""
    }

    override fun togglePlayPause() {
        val c = controller ?: return
        // Uses playWhenReady rather than isPlaying, so a player that is buffering with play
        // requested is paused instead of being started again.
        if (c.playWhenReady) c.pause() else c.play()
    }

    override fun skipToNext() {
        controller?.seekToNext()
    }

    fun skipToPrevious() {
        // Media3's seekToPrevious may restart the current item rather than move back, depending on
        // the playback position.
        controller?.seekToPrevious()
    }

    // Ends playback and empties the queue, which hides the mini player.
    override fun stop() {
        // Syncing afterwards publishes the empty queue and the stopped state to the UI states.
        val c = controller ?: return
        c.stop()
        c.clearMediaItems()
        syncPlayerState()
    }
}
