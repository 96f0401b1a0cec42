package app.player2

import E3.I1
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.download.DownloadRepository
import com.google.android.gms.internal.measurement.K1_2
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.player.music.MusicPlayerService
import g0.b_2
import g0.d0_2
import g0.e0_2
import g6.x0_2
import java.io.File
import java.util.Collections
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import t9.L_2
import t9.O_2
import t9.Z

class MusicPlayerViewModel(
    private val appContext: Context,
    private val downloadManager: DownloadRepository,
) : ViewModel() {
    private var controllerFuture: E3.C_2? = null
    var controller: E3.B_2? = null
    private var lyricsJob: Job? = null

    // UI states
    val isPlaying = b_2.s(false)
    val currentPosition = e0_2(0L)
    val duration = e0_2(0L)
    val bufferedPercentage = d0_2(0)
    val title = b_2.s("")
    val artist = b_2.s("")
    val album = b_2.s("")
    val artworkUrl = b_2.s("")
    val currentMediaId = b_2.s("")

    val shuffleEnabled = b_2.s(false)

    // Additional states
    val bufferedPosition = d0_2(0)
    val currentIndex = d0_2(0)
    val mediaItemCount = d0_2(0)

    // Lyrics state
    val hasLyrics = b_2.s(false)
    val lyricsText = b_2.s<ItemComposables?>(null)
    val isLoadingLyrics = b_2.s(false)

    // Queue tracking
    val queue = b_2.s<List<t2.E_2>>(emptyList())

    // Items behind the current queue, for UI
    val tracks = b_2.s<List<Item?>>(emptyList())

    // Downloads as a state flow
    val uiState = L_2.n(
            downloadManager.downloadsFlow, viewModelScope,
            O_2.a, emptyList()
    )

    private fun parseLyrics(jsonString: String): ItemComposables? {
        return try {
            val gson = G6.n_2()
            val typeToken = N6.a_2.get(LyricsApiResponse::class.java)
            val response = gson.d(jsonString, typeToken) as LyricsApiResponse

            // A parsed response with no cues yields null, unlike the fallback branches, which
            // return an empty unsynced result.
            if (response.cues == null || response.cues.isEmpty()) {
                null
            } else {
                // Determine if it's synced by checking if start times are > 0
                val isSynced = response.cues.any { (it.start ?: 0L) > 0L }

                val lines =
                        response.cues.map { cue ->
                            val timeMs = if (isSynced) (cue.start ?: 0L) / 10000L else -1L
                            LyricLine(timeMs, cue.text ?: "")
                        }

                ItemComposables(lines, isSynced)
            }
        } catch (e: Exception) {
            Log.e("MusicPlayerVM", "Failed to parse lyrics JSON", e)
            if (jsonString.isBlank()) {
                return ItemComposables(emptyList(), false)
            }

            // Fall back to LRC or plain text
            val lines = jsonString.lines().filter { it.isNotBlank() }
            if (lines.isEmpty()) {
                return ItemComposables(emptyList(), false)
            }

            // Check if it has any Synced prefix like [00:00.00]
            val timestampPattern = Pattern.compile(
                    "^\\[(\\d{1,3}):(\\d{2})([.:]\\d{1,3})?\\](.*)$"
            )
            // One timestamped line is enough to treat the whole text as LRC; lines without a
            // timestamp are then dropped rather than kept as plain text.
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

                    val timeRegex = Regex("\\[(\\d{1,3}):(\\d{2})([.:]\\d{1,3})?\\]")
                    val matches = timeRegex.findAll(trimmed).toList()
                    if (matches.isNotEmpty()) {
                        val text = trimmed.replace(timeRegex, "").trim()
                        // A line with several timestamps yields one LyricLine per timestamp, all
                        // sharing the same text.
                        for (match in matches) {
                            val min = match.groupValues[1].toLongOrNull() ?: 0L
                            val sec = match.groupValues[2].toLongOrNull() ?: 0L
                            val ms = match.groupValues[3].replace(".", "").replace(":", "")
                            // The fraction is scaled to milliseconds by its digit count: ".5"
                            // gives 500, ".45" gives 450 and ".123" gives 123, so [01:02.45]
                            // becomes 60000 + 2000 + 450 = 62450.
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
                if (synced.size > 1) {
                    // Lines with several timestamps leave the list out of order
                    synced.sortBy { it.timeMs }
                }
                // Still marked synced even when every line was a metadata tag and the list is
                // empty.
                ItemComposables(synced, true)
            } else {
                ItemComposables(lines.map { LyricLine(-1L, it.trim()) }, false)
            }
        }
    }

    override fun onCleared() {
        // Stops the poller before the controller is released so no update runs against it.
        lyricsJob?.cancel()
        controllerFuture?.let { E3.B_2.P(it) }
        controller = null
    }

    fun connect(context: Context) {
        // Already connected
        if (controller?.c?.m() == true) {
            syncPlayerState()
            startProgressUpdates()
            return
        }
        val token = I1(context, ComponentName(context, MusicPlayerService::class.java))
        val bundle = Bundle.EMPTY
        val callback = x6.d_2()
        val looper = w2.F_2.x()
        val future = E3.C_2(looper)
        val loader = if (token.a.b()) U.o_2(y2.j_2(D8.d_2(context))) else null
        val newController = E3.B_2(context, token, bundle, callback, looper, future, loader)
        w2.F_2.T(Handler(looper), E3.y_2(future, newController, 0))

        // controller stays null until the future completes; on failure it stays null and the error
        // is only printed.
        future.a({
            try {
                val controller = future.get() as E3.B_2
                this.controller = controller

                syncPlayerState()
                startProgressUpdates()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, l6.s_2.INSTANCE)

        // Kept so onCleared can release the pending or connected controller.
        this.controllerFuture = future
    }

    fun loadLyrics(itemId: String) {
        isLoadingLyrics.value = true
        // Cleared before the fetch starts so the previous track's lyrics are not shown for the new
        // one.
        lyricsText.value = null

        viewModelScope.launch(Dispatchers.IO, block = FetchLyrics(itemId, this@MusicPlayerViewModel, null))
    }

    // Quick play helpers
    fun playMediaItems(mediaItems: ArrayList<t2.E_2>, startIndex: Int) {
        // Local copy because the property is a var that the connection callback may reassign.
        val controller = controller
        if (controller?.c?.m() == true) {
            // Already connected, just play
            controller.j(mediaItems, startIndex, 0L)
            controller.f()
            controller.v()
            syncPlayerState()
        } else {
            // Not connected, connect first then play
            val token = I1(appContext, ComponentName(appContext, MusicPlayerService::class.java))
            val bundle = Bundle.EMPTY
            val callback = x6.d_2()
            val looper = w2.F_2.x()
            val future = E3.C_2(looper)
            val loader = if (token.a.b()) U.o_2(y2.j_2(D8.d_2(appContext))) else null
            val newController = E3.B_2(appContext, token, bundle, callback, looper, future, loader)
            w2.F_2.T(Handler(looper), E3.y_2(future, newController, 0))
            future.a(
                    {
                        try {
                            val ctl = future.get() as E3.B_2
                            this.controller = ctl

                            ctl.j(mediaItems, startIndex, 0L)
                            ctl.f()
                            ctl.v()

                            syncPlayerState()
                            startProgressUpdates()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    l6.s_2.INSTANCE
            )
            this.controllerFuture = future
        }
    }

    fun playTracks(startIndex: Int, tracks: List<Item>) {
        // Update UI-side item list for queue/current item display
        this.tracks.value = tracks

        val internalDir = appContext.filesDir
        // Reads the flow's current value once, so downloads finishing after this call are not used
        // for this queue.
        val completedDownloads = ((downloadManager.downloadsFlow.a as Z<*>).value as List<DownloadEntity>)
            .filter { it.status == DownloadStatus.COMPLETED }

        val mediaItems = tracks.mapTo(ArrayList<t2.E_2>(tracks.size)) { item ->
            val localDownload = completedDownloads.find { it.id == item.id }
            if (localDownload != null) {
                // A download marked completed whose file is gone falls through to the streamed
                // item below.
                val localFile = File(internalDir, item.id)
                if (localFile.exists()) {
                    val localCoverFile = File(internalDir, "${item.id}_cover.jpg")

                    val artworkUri = if (localCoverFile.exists()) {
                        Uri.fromFile(localCoverFile)
                    } else {
                        val base = ApiConfig.baseUrl
                        // Without a local cover the server image is used, keyed by album so tracks
                        // of one album share artwork.
                        val itemIdForCover = item.albumId ?: item.id
                        Uri.parse("$base/Items/$itemIdForCover/Images/Primary?fillHeight=600&fillWidth=600&quality=96")
                    }
                    val metadataBuilder = t2.G_2()
                    metadataBuilder.a = item.name ?: "Unknown Track"
                    metadataBuilder.b = item.albumArtist ?: item.artists?.joinToString(", ") ?: "Unknown Artist"
                    metadataBuilder.c = item.album ?: "Unknown Album"
                    metadataBuilder.m = artworkUri
                    metadataBuilder.n = item.indexNumber
                    metadataBuilder.H = Bundle().apply {
                        putString("jellyfinItemId", item.id)
                        putBoolean("hasLyrics", item.hasLyrics == true)
                        putString("albumId", item.albumId)
                        putLong("runTimeTicks", item.runTimeTicks ?: 0L)
                        // syncPlayerState checks the hasLyrics and isOffline keys and skips
                        // fetching lyrics for offline tracks.
                        putBoolean("isOffline", true)
                    }
                    val metadata = t2.H_2(metadataBuilder)

                    // Media item assembled part by part, playing the local file
                    val configBuilder = Z3.a_2()
                    val localUri = Uri.fromFile(localFile)
                    K1_2.w(configBuilder.e == null || configBuilder.d != null)
                    val localSource = if (localUri != null) {
                        t2.A_2(
                            localUri, null,
                            if (configBuilder.d != null) t2.y_2(configBuilder) else null,
                            null, Collections.EMPTY_LIST, null, x0_2.e, -9223372036854775807L
                        )
                    } else {
                        null
                    }

                    return@mapTo t2.E_2(
                        item.id, t2.x_2(t2.v_2()), localSource, t2.z_2(E2.t_2()), metadata, t2.B_2.d
                    )
                }
            }
            item.toMediaItem()
        }
        playMediaItems(mediaItems, startIndex)
    }

    fun playOfflineTracks(startIndex: Int, downloads: List<DownloadEntity>) {
        val internalDir = appContext.filesDir
        tracks.value = downloads.mapNotNull { it.item }

        val mediaItems = downloads.mapNotNullTo(ArrayList<t2.E_2>()) { download ->
            val localFile = File(internalDir, download.fileName)
            if (localFile.exists()) {
                // On disk: take metadata from the stored Item
                val item = download.item ?: return@mapNotNullTo null
                val localCoverFile = File(internalDir, "${download.id}_cover.jpg")
                val artworkUri = if (localCoverFile.exists()) {
                    Uri.fromFile(localCoverFile)
                } else {
                    val base = ApiConfig.baseUrl
                    val itemIdForCover = item.albumId ?: item.id
                    Uri.parse("$base/Items/$itemIdForCover/Images/Primary?fillHeight=600&fillWidth=600&quality=96")
                }

                val metadataBuilder = t2.G_2()
                metadataBuilder.a = item.name ?: "Unknown Track"
                metadataBuilder.b = item.albumArtist ?: item.artists?.joinToString(", ") ?: "Unknown Artist"
                metadataBuilder.c = item.album ?: "Unknown Album"
                metadataBuilder.m = artworkUri
                metadataBuilder.n = item.indexNumber
                metadataBuilder.H = Bundle().apply {
                    putString("jellyfinItemId", item.id)
                    putBoolean("hasLyrics", item.hasLyrics == true)
                    putString("albumId", item.albumId)
                    putLong("runTimeTicks", item.runTimeTicks ?: 0L)
                    putBoolean("isOffline", true)
                }
                val metadata = t2.H_2(metadataBuilder)

                // Media item assembled part by part, playing the local file
                val configBuilder = Z3.a_2()
                val localUri = Uri.fromFile(localFile)
                K1_2.w(configBuilder.e == null || configBuilder.d != null)
                val localSource = if (localUri != null) {
                    t2.A_2(
                        localUri, null,
                        if (configBuilder.d != null) t2.y_2(configBuilder) else null,
                        null, Collections.EMPTY_LIST, null, x0_2.e, -9223372036854775807L
                    )
                } else {
                    null
                }

                return@mapNotNullTo t2.E_2(
                    item.id, t2.x_2(t2.v_2()), localSource, t2.z_2(E2.t_2()), metadata, t2.B_2.d
                )
            }
            null
        }

        // Nothing is sent to the player when no download has both a file and an Item.
        if (mediaItems.isEmpty()) {
            Log.w("MusicPlayerVM", "No valid offline tracks to play")
            return
        }

        // Skipped downloads shorten the list, so the start index is capped at the last entry: with
        // 5 downloads and 2 files missing, startIndex 4 becomes 2.
        playMediaItems(mediaItems, startIndex.coerceAtMost(mediaItems.size - 1))
    }

    private fun startProgressUpdates() {
        // Cancelled first so only one poller runs at a time; this job holds the position poller,
        // not the lyrics fetch.
        lyricsJob?.cancel()
        lyricsJob = viewModelScope.launch(block = PlaybackPositionPoller(this@MusicPlayerViewModel, null))
    }

    private fun syncPlayerState() {
        val c = controller ?: return
        isPlaying.value = c.A()
        // Any duration of zero or below is stored as 0.
        duration.h(if (c.h() > 0L) c.h() else 0L)
        currentPosition.h(c.d())

        shuffleEnabled.value = c.H()

        bufferedPosition.h(c.s())
        currentIndex.h(c.c())
        mediaItemCount.h(c.m())
        bufferedPercentage.h(c.b())

        val timeline = c.g()
        // With an empty timeline there is no current item, and title, artist and lyrics state keep
        // their previous values.
        val currentMediaItem =
                if (timeline.p()) null
                else {
                    timeline.m(c.c(), c.a, 0L).c
                }
        currentMediaItem?.let { mediaItem ->
            currentMediaId.value = mediaItem.a
            val metadata = mediaItem.d
            updateMetadata(metadata)

            // A missing extras bundle counts as no lyrics and not offline.
            val hasLyricsFlag = metadata.I?.getBoolean("hasLyrics") == true
            val isOffline = metadata.I?.getBoolean("isOffline") == true

            hasLyrics.value = hasLyricsFlag
            // Don't fetch lyrics if track is offline (no network)
            if (hasLyricsFlag && !isOffline && lyricsText.value == null) {
                loadLyrics(mediaItem.a)
            }
        }

        // Sync queue
        val currentQueue = ArrayList<t2.E_2>()
        // The queue is rebuilt from the timeline on every sync, so it mirrors the player rather
        // than the list passed in.
        for (i in 0 until c.m()) {
            currentQueue.add(c.g().m(i, c.a, 0L).c)
        }
        queue.value = currentQueue
    }

    private fun updateMetadata(metadata: t2.H_2) {
        // Missing fields show "Unknown" placeholders; album and artwork fall back to empty
        // strings.
        title.value = metadata.a?.toString() ?: "Unknown"
        artist.value = metadata.b?.toString() ?: "Unknown Artist"
        album.value = metadata.c?.toString() ?: ""
        artworkUrl.value = metadata.m?.toString() ?: ""
    }
}
