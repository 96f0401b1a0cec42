/*
 * Plays one video item with LibVLC in a full-screen activity, from either a server stream or a
 * downloaded local file, with styled subtitles, picture-in-picture controls and playback-state
 * reports. onCreate hides the system bars, pauses the music service, starts observing view-model
 * LiveData and copies the bundled fonts to the cache before it launches restartPlayer.
 * restartPlayer tears down and rebuilds both the LibVLC instance and the MediaPlayer, because
 * buildVlcOptions bakes the subtitle style into the instance options. resolvePlaybackUri then
 * supplies the URI. mediaPlayer, libVlc, currentItem and bitrate are shared state that these
 * methods read at call time. Progress updates run as progressRunnable on the main-looper handler,
 * and the PiP buttons send package-scoped broadcasts that actionReceiver handles.
 */
package com.alrolio.jellywave.player

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Rational
import android.view.GestureDetector
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.media3.ui.CaptionStyleCompat
import app.player.connectPlayer
import app.player.setupPlayer
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.common.util.concurrent.MoreExecutors
import com.alrolio.jellywave.App
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadedSubtitle
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.MediaStream
import com.alrolio.jellywave.data.models.items.PlayBackState
import com.alrolio.jellywave.player.music.MusicPlayerService
import compat.ActionCompat
import app.api.ApiConfig
import databinding.PlayerBinding
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IMedia
import org.videolan.libvlc.util.VLCVideoLayout
import app.player.AspectRatio
import app.player.PlayerCompat
import app.player.PlayerEventListener
import app.player.PlayerViewModel
import app.player.SeekDirection
import app.player.TrackKind
import receivers.ActionReceiver
import tasks.ProgressRunnable

/**
 * Hilt injects into this activity through its Hilt_ base class. The activity is also registered as
 * a Media3 Player.Listener, but onPlayerError is the only callback it overrides here.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class VlcPlayerActivity : Hilt_VlcPlayerActivity(), Player.Listener {

    /**
     * Set in onCreate and cleared after super.onDestroy. Most callers dereference it with !!, so
     * they must run between those two points. The coroutine tails use ?. so that a late finish
     * after destroy does not throw.
     */
    internal var binding: PlayerBinding? = null
    @JvmField internal var libVlc: LibVLC? = null
    @JvmField internal var mediaPlayer: MediaPlayer? = null
    internal lateinit var gestureDetector: GestureDetector

    /**
     * Set by the itemDetails observer and by playNextItem. While it is null, the loading
     * coroutines in restartPlayer and loadFallbackSubtitle return without giving the player any
     * media.
     */
    internal var currentItem: Item? = null
    internal var playbackRate: Float = 1.0f
    /**
     * resolvePlaybackUri uses a local file only when isOffline is true and downloadId is non-null.
     * isOffline alone is enough to block playNextItem.
     */
    internal var isOffline: Boolean = false
    internal var downloadId: String? = null
    private var isInPictureInPicture: Boolean = false
    internal var resumePositionApplied: Boolean = false

    internal var longPressTime: Long = 0L
    /**
     * Any value of zero or below requests the static direct stream and is reported as DirectPlay.
     * A positive value is the transcode cap in bits per second that buildStreamUri splits between
     * audio and video.
     */
    internal var bitrate: Long = -1L
    internal var lastRestartTime: Long = 0L

    internal var screenWidth: Int = 0
    internal var volumeFraction: Float = 0.0f

    internal lateinit var audioManager: AudioManager
    internal var maxVolume: Int = 0
    internal var rewindSeconds: Int = 0
    internal var forwardSeconds: Int = 0

    private var settingsDialog: AlertDialog? = null

    internal var isSpeedGesture: Boolean = false
    internal val speedDragStep: Float = 30.0f
    internal var aspectMode: AspectRatio = AspectRatio.BEST_FIT
    internal var speedDragDistance: Float = 0.0f
    internal var seekDirection: SeekDirection = SeekDirection.FORWARD
    internal var trackKind: TrackKind = TrackKind.AUDIO
    internal var windowBrightness: Float = 0.5f

    /**
     * Each overlay or timer has its own Job so it can be cancelled alone. A cancelled Job cannot
     * start new children, so it has to be replaced before reuse, as restartReportJob does.
     */
    internal var brightnessOverlayJob: CompletableJob = Job()
    internal var volumeOverlayJob: CompletableJob = Job()
    internal var rewindJob: CompletableJob = Job()
    internal var forwardJob: CompletableJob = Job()
    internal var hideControlsJob: CompletableJob = Job()

    private val typefaces = ArrayList<Typeface>()
    /**
     * Each entry pairs a colour int with its label. backgroundColors begins with
     * Color.TRANSPARENT, whose value 0 is the case buildVlcOptions treats as having no subtitle
     * background.
     */
    internal val fontColors = listOf(
        Pair(Color.BLACK, "Black"),
        Pair(Color.GRAY, "Gray"),
        Pair(Color.WHITE, "White"),
        Pair(Color.BLUE, "Blue"),
        Pair(Color.RED, "Red")
    )
    internal val backgroundColors = listOf(
        Pair(Color.TRANSPARENT, "Transparent"),
        Pair(Color.BLACK, "Black"),
        Pair(Color.GRAY, "Gray"),
        Pair(Color.WHITE, "White"),
        Pair(Color.BLUE, "Blue"),
        Pair(Color.RED, "Red")
    )

    /**
     * Bound to the main looper, so progressRunnable runs on the UI thread. onPause and
     * restartPlayer remove this same runnable instance, which stops duplicate posting.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal val progressRunnable = ProgressRunnable(9, this)

    /**
     * A LinkedHashMap, so iteration keeps the order in which subtitle files were added under their
     * int keys.
     */
    internal val subtitleFiles = LinkedHashMap<Int, File>()
    internal var externalSubtitleStreams: List<MediaStream> = emptyList<MediaStream>()
    internal var offlineSubtitles: List<DownloadedSubtitle> = emptyList<DownloadedSubtitle>()

    internal val viewModel: PlayerViewModel by viewModels()
    /** The caption style of the subtitle view; null until one is chosen. */
    internal var captionStyle: CaptionStyleCompat? = null

    /**
     * Registered in onCreate and unregistered in onDestroy, and both only on API 26 and above.
     */
    private val actionReceiver = ActionReceiver(3, this)
    /**
     * Filled in onCreate with whichever extracted fonts came back non-null. buildVlcOptions
     * indexes it with the view model's subtitleFont value after a bounds check.
     */
    private val fontFiles = ArrayList<File>()

    /**
     * Needs no local lookup when online or when there is no download id, so it goes straight to
     * buildStreamUri with the requested bitrate. Offline, it reads the download record on the main
     * dispatcher and then checks on IO that the file exists. When the record or its file is
     * missing, playback falls back to the static server stream.
     */
    internal suspend fun resolvePlaybackUri(itemId: String, maxBitrate: Long): Uri {
        if (!isOffline || downloadId == null) {
            return buildStreamUri(maxBitrate, itemId)
        }
        val download: DownloadEntity? = withContext(Dispatchers.Main) {
            viewModel.fetchDownload(downloadId!!)
        }
        return withContext(Dispatchers.IO) {
            val localFile = download?.fileName?.let { name -> File(filesDir, name) }
            // The fallback passes 0L, so it always asks for the static direct stream, whatever
            // bitrate the caller requested.
            if (localFile != null && localFile.exists()) Uri.fromFile(localFile) else buildStreamUri(0L, itemId)
        }
    }

    companion object {
    /**
     * A maxBitrate of zero or below returns the static mp4 URL. Any other value builds an HLS
     * transcode URL. For example, 5,000,000 falls into the 3,000,000 branch, so audio gets 192,000
     * and video gets 4,808,000. The API key is appended only after the Log.d call, so the logged
     * URL leaves it out.
     */
    fun buildStreamUri(maxBitrate: Long, itemId: String): Uri {
        if (maxBitrate <= 0L) {
            return Uri.parse("${ApiConfig.baseUrl}/Videos/$itemId/stream.mp4?Static=true&api_key=${App.apiKey}")
        }
        // Audio bitrate grows with the allowed maximum, the rest goes to video
        val audioBitrate = when {
            maxBitrate >= 20000000L -> 384000L
            maxBitrate >= 8000000L -> 256000L
            maxBitrate >= 3000000L -> 192000L
            maxBitrate >= 1000000L -> 128000L
            else -> 96000L
        }
        val videoBitrate = maxBitrate - audioBitrate
        val transcodeUrl = "${ApiConfig.baseUrl}/Videos/$itemId/master.m3u8" +
            "?MediaSourceId=$itemId" +
            "&VideoCodec=h264&AudioCodec=aac,mp3" +
            "&VideoBitrate=$videoBitrate" +
            "&AudioBitrate=$audioBitrate" +
            "&MaxStreamingBitrate=$maxBitrate" +
            "&TranscodingMaxAudioChannels=6&SegmentContainer=ts&MinSegments=1&BreakOnNonKeyFrames=true"
        Log.d("VLC_QUALITY", "HLS Transcoded URL: $transcodeUrl")
        return Uri.parse("$transcodeUrl&api_key=${App.apiKey}")
    }
    }

    /**
     * Passing null as the aspect ratio keeps the source ratio. The FIT_SCREEN and FILL strings use
     * the layout's current pixel size, such as "1920:1080". A scale of 0 lets libVLC fit the video
     * to the window.
     */
    fun MediaPlayer.applyAspectRatio(mode: AspectRatio, layout: VLCVideoLayout) {
        when (mode) {
            AspectRatio.BEST_FIT -> {
                setAspectRatio(null)
                setScale(0.0f)
            }
            AspectRatio.FIT_SCREEN -> {
                setAspectRatio("${layout.width}:${layout.height}")
                setScale(0.0f)
            }
            AspectRatio.FILL -> {
                setAspectRatio("${layout.width}:${layout.height}")
                setScale(0.0f)
            }
            AspectRatio.RATIO_16_9 -> {
                setAspectRatio("16:9")
                setScale(0.0f)
            }
            AspectRatio.RATIO_4_3 -> {
                setAspectRatio("4:3")
                setScale(0.0f)
            }
        }
    }

    /**
     * These strings go to the LibVLC constructor, so a style change only takes effect on a newly
     * built instance, which is why restartPlayer rebuilds it.
     */
    internal fun buildVlcOptions(): ArrayList<String> {
        val options = arrayListOf(
            "--network-caching=1500",
            "--live-caching=1500",
            "--http-reconnect",
            "--clock-jitter=0",
            "--clock-synchro=0",
            "--subsdec-encoding=UTF-8",
            "--text-renderer=freetype"
        )

        val fontSizeValue = viewModel.subtitleFontSize.value ?: 24.0f
        // Traced with the default size of 24: scale becomes 24/20*100 = 120 and the relative size
        // becomes 40-24 = 16. Both fall inside their clamps. Larger font sizes lower the relative
        // value, which means larger text in VLC's freetype module.
        val scale = (fontSizeValue / 20.0f * 100.0f).toInt().coerceIn(50, 250)
        options.add("--sub-text-scale=$scale")

        val relativeSize = (40 - fontSizeValue).toInt().coerceIn(6, 30)
        options.add("--freetype-rel-fontsize=$relativeSize")

        val colorValue = viewModel.subtitleColor.value ?: -1
        // The mask drops the alpha byte because VLC takes RGB and the opacity goes in separately.
        // The default of -1 has every bit set and masks to white (16777215), and Color.RED masks
        // to 16711680.
        val rgbColor = colorValue and 16777215
        options.add("--freetype-color=$rgbColor")
        options.add("--freetype-opacity=255")

        val bgColorValue = viewModel.subtitleBackgroundColor.value ?: 0
        // 0 is both the default and Color.TRANSPARENT. In that case the background is fully
        // transparent and no background colour option is added at all.
        if (bgColorValue == 0) {
            options.add("--freetype-background-opacity=0")
        } else {
            options.add("--freetype-background-opacity=255")
            options.add("--freetype-background-color=${bgColorValue and 16777215}")
        }

        options.add("--freetype-outline-opacity=200")
        options.add("--freetype-outline-thickness=4")
        options.add("--freetype-shadow-opacity=0")

        val fontIndex = viewModel.subtitleFont.value ?: 0
        // Without a valid index, or with a file that is missing or empty, no --freetype-font
        // option is added and VLC uses its own default font.
        if (fontIndex >= 0 && fontIndex < fontFiles.size) {
            val fontFile = fontFiles[fontIndex]
            if (fontFile.exists() && fontFile.length() > 0) {
                options.add("--freetype-font=${fontFile.absolutePath}")
                Log.d("VLC_SUBTITLE", "Using font: ${fontFile.absolutePath} (${fontFile.length()} bytes)")
            } else {
                Log.e("VLC_SUBTITLE", "Font file missing or empty: ${fontFile.absolutePath}")
            }
        }

        // These values are used only for the diagnostic log below.
        val logBg = if (bgColorValue == 0) "TRANSPARENT" else (bgColorValue and 0xFFFFFF).toString()
        val fontName = if (fontIndex >= 0 && fontIndex < fontFiles.size) fontFiles[fontIndex].name else "default"
        Log.d("VLC_SUBTITLE", "buildVlcOptions: fontSize=$fontSizeValue, sub-text-scale=$scale, freetype-rel-fontsize=$relativeSize, color=$rgbColor, backColor=$logBg, font=$fontName, text-renderer=freetype")

        return options
    }

    /**
     * Returns quietly on devices without the PiP feature. The window ratio is fixed at 16:9. The
     * action list reflects the play state at the moment of the call. If the system refuses PiP
     * with an IllegalStateException, the failure is only logged.
     */
    internal fun enterPictureInPicture() {
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            Log.w("VLC_PIP", "PiP not supported on this device")
            return
        }
        val aspectRatio = Rational(16, 9)
        val actions = buildPipActions()
        val pipParams = PlayerCompat.newPipParamsBuilder()
            .setAspectRatio(aspectRatio)
            .setActions(actions)
            .build()
        try {
            PlayerCompat.enterPipMode(this, pipParams)
        } catch (e: IllegalStateException) {
            Log.e("VLC_PIP", "Failed to enter PiP mode: ${e.message}")
        }
    }

    /**
     * Builds three broadcasts whose action strings match the filter registered in onCreate.
     * setPackage keeps delivery inside this app, and the distinct request codes 0, 1 and 2 keep
     * the PendingIntents separate. The play/pause icon and title are chosen once, from isPlaying
     * at build time.
     */
    private fun buildPipActions(): ArrayList<RemoteAction> {
        val actions = ArrayList<RemoteAction>()

        val rewindIntent = Intent("com.example.jellyfin.ACTION_REWIND").apply { setPackage(packageName) }
        val rewindPendingIntent = PendingIntent.getBroadcast(this, 0, rewindIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val rewindIcon = Icon.createWithResource(this, android.R.drawable.ic_media_rew)
        PlayerCompat.noOp()
        actions.add(PlayerCompat.createRewindAction(rewindIcon, rewindPendingIntent))

        val playPauseIntent = Intent("com.example.jellyfin.ACTION_PLAY_PAUSE").apply { setPackage(packageName) }
        val playPausePendingIntent = PendingIntent.getBroadcast(this, 1, playPauseIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val isPlaying = mediaPlayer?.isPlaying == true
        val playPauseIcon = if (isPlaying) Icon.createWithResource(this, android.R.drawable.ic_media_pause) else Icon.createWithResource(this, android.R.drawable.ic_media_play)
        val playPauseTitle = if (isPlaying) "Pause" else "Play"
        PlayerCompat.noOp()
        actions.add(PlayerCompat.createRemoteAction(playPauseIcon, playPauseTitle, if (isPlaying) "Pause video" else "Play video", playPausePendingIntent))

        val forwardIntent = Intent("com.example.jellyfin.ACTION_FORWARD").apply { setPackage(packageName) }
        val forwardPendingIntent = PendingIntent.getBroadcast(this, 2, forwardIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val forwardIcon = Icon.createWithResource(this, android.R.drawable.ic_media_ff)
        PlayerCompat.noOp()
        actions.add(ActionCompat.createForwardAction(forwardIcon, forwardPendingIntent))

        return actions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Uses the system resources, so this is the full display width in pixels.
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        supportActionBar?.hide()
        // Hides the status and navigation bars. With this behaviour a swipe reveals them only
        // briefly.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Connects to the music service's session, then pauses and releases that controller once
        // the connection completes, so background music stops when video starts. An exception
        // while building the token or controller is only logged.
        try {
            val sessionToken = SessionToken(this, ComponentName(this, MusicPlayerService::class.java))
            val controllerFuture = MediaController.Builder(this, sessionToken).buildAsync()
            controllerFuture.addListener({
                val controller = controllerFuture.get()
                controller.pause()
                controller.release()
            }, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            Log.d("VlcPlayer", "MusicPlayerService not available: ${e.message}")
        }

        // The colour is baked into the LibVLC options, so a change forces a full rebuild. The
        // check skips the initial emission, which arrives before any player exists.
        viewModel.subtitleColor.observe(this) { _ ->
            if (mediaPlayer != null) {
                restartPlayer()
            }
        }
        // Caches the item for URI resolution and reporting, and shows its backdrop behind the
        // loading state.
        viewModel.itemDetails.observe(this) { item ->
            if (item != null) {
                currentItem = item
                loadBackdropImage(item)
                // A player that found no item to load has nothing to play yet: the item starts as the
                // intent's item does.
                if (mediaPlayer?.media == null) lifecycleScope.launch { setupPlayer() }
            }
        }

        // getFont throws on a null result here, so both font resources must exist. These typefaces
        // are kept only in the typefaces list.
        val monoFont = ResourcesCompat.getFont(this, R.font.vazirfont)!!
        val sansSerifFont = ResourcesCompat.getFont(this, R.font.yekanfont)!!
        typefaces.add(monoFont)
        typefaces.add(sansSerifFont)

        // Extraction comes before the restartPlayer launch below, so buildVlcOptions can already
        // see the font files.
        extractFontFile(R.font.vazirfont, "vazir.ttf")?.let { file -> fontFiles.add(file) }
        extractFontFile(R.font.yekanfont, "yekan.ttf")?.let { file -> fontFiles.add(file) }

        // Also serves as the first player setup. If currentItem is still null, the coroutine
        // leaves the player without media, and the itemDetails observer then picks it up through
        // its media == null check.
        lifecycleScope.launch {
            restartPlayer()
        }

        // RemoteAction-based PiP controls need API 26, so the receiver is skipped below that. From
        // API 33 the receiver is registered as not exported through PlayerCompat.
        if (Build.VERSION.SDK_INT >= 26) {
            val filter = IntentFilter().apply {
                addAction("com.example.jellyfin.ACTION_PLAY_PAUSE")
                addAction("com.example.jellyfin.ACTION_REWIND")
                addAction("com.example.jellyfin.ACTION_FORWARD")
            }
            if (Build.VERSION.SDK_INT >= 33) {
                PlayerCompat.registerReceiverNotExported(this, actionReceiver, filter)
            } else {
                registerReceiver(actionReceiver, filter)
            }
        }
        connectPlayer()
    }

    /** The view model under its Java-style getter name, as the control listeners call it. */
    fun getViewModel(): PlayerViewModel = viewModel

    /**
     * Copies the raw resource into cacheDir and checks the first four bytes against the three font
     * signatures. An unrecognised header leads to a copy from assets/fonts over the same file, and
     * that file is returned even when the asset is missing. Null comes back only when the initial
     * copy or read throws. buildVlcOptions later checks that the file exists and is non-empty.
     */
    private fun extractFontFile(fontResId: Int, fileName: String): File? {
        try {
            val outputFile = File(cacheDir, fileName)
            resources.openRawResource(fontResId).use { input ->
                FileOutputStream(outputFile).use { output -> input.copyTo(output) }
            }
            // The font signature is held in the first four bytes of the file
            val firstBytes = FileInputStream(outputFile).use { input -> input.readBytes() }.take(4).toByteArray()
            // TrueType (00 01 00 00), OpenType ("OTTO") and Apple TrueType ("true") signatures
            val isValidTtf = firstBytes.size == 4 && firstBytes[0] == 0.toByte() && firstBytes[1] == 1.toByte() && firstBytes[2] == 0.toByte() && firstBytes[3] == 0.toByte()
            val isValidOtf = firstBytes.size == 4 && firstBytes[0] == 'O'.code.toByte() && firstBytes[1] == 'T'.code.toByte() && firstBytes[2] == 'T'.code.toByte() && firstBytes[3] == 'O'.code.toByte()
            val isValidTrue = firstBytes.size == 4 && firstBytes[0] == 't'.code.toByte() && firstBytes[1] == 'r'.code.toByte() && firstBytes[2] == 'u'.code.toByte() && firstBytes[3] == 'e'.code.toByte()
            if (isValidTtf || isValidOtf || isValidTrue) {
                Log.d("VLC_SUBTITLE", "Extracted valid font $fileName (${outputFile.length()} bytes)")
                return outputFile
            } else {
                Log.e("VLC_SUBTITLE", "WARNING: $fileName is NOT a valid font file! Header: ${firstBytes.joinToString(" ") { byte -> "%02X".format(byte) }}, size: ${outputFile.length()} bytes. Move your .ttf files to assets/fonts/ instead of res/font/")
                try {
                    assets.open("fonts/$fileName").use { input ->
                        FileOutputStream(outputFile).use { output -> input.copyTo(output) }
                    }
                    Log.d("VLC_SUBTITLE", "Loaded font from assets/fonts/$fileName instead")
                    return outputFile
                } catch (e: Exception) {
                    Log.w("VLC_SUBTITLE", "No fallback in assets/fonts/$fileName: ${e.message}")
                    return outputFile
                }
            }
        } catch (e: Exception) {
            Log.e("VLC_SUBTITLE", "Failed to extract font $fileName: ${e.message}")
            return null
        }
    }

    /**
     * The receiver may not be registered, for example below API 26 or after an earlier failure, so
     * the IllegalArgumentException is swallowed.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                unregisterReceiver(actionReceiver)
            } catch (e: IllegalArgumentException) {
            }
        }
        // Deletes subtitle files with these extensions from the cache.
        cacheDir.listFiles()?.filter { file -> file.extension in listOf("srt", "vtt", "ass", "ssa", "sub") }?.forEach { file -> file.delete() }
        // The final state is reported before stop() so that the player's time and play state are
        // still current.
        mediaPlayer?.let { player ->
            reportPlaybackState()
            player.stop()
            player.detachViews()
            player.release()
        }
        // The instance is released after the player that was created from it.
        libVlc?.release()
        super.onDestroy()
        binding = null
    }

    override fun onPause() {
        // Stops progress updates while the activity is not in front. onResume posts them
        // again.
        handler.removeCallbacks(progressRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A player that is not playing yet posts them when it starts.
        if (mediaPlayer?.isPlaying == true) handler.post(progressRunnable)
    }

    /**
     * Records the mode. Leaving PiP does not restore any of the overlays hidden here.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isInPictureInPicture = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            // Every overlay is hidden so only the video shows in the PiP window.
            binding!!.controlsLayout.visibility = View.GONE
            binding!!.brightnessView.visibility = View.GONE
            binding!!.audioView.visibility = View.GONE
            binding!!.rightSeekView.visibility = View.GONE
            binding!!.leftSeekView.visibility = View.GONE
            binding!!.infoLayout.visibility = View.GONE
            hideControlsJob.cancel()
            Log.d("VLC_PIP", "Entered PiP mode")
        } else {
            Log.d("VLC_PIP", "Exited PiP mode")
        }
    }

    /**
     * Called when the user navigates away, for example with Home, so the video continues in PiP on
     * API 26 and above.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (Build.VERSION.SDK_INT >= 26) {
            enterPictureInPicture()
        }
    }

    /**
     * The Media3 listener callback. It only shows a short toast.
     */
    override fun onPlayerError(error: PlaybackException) {
        Toast.makeText(this, getString(R.string.error_playing_video), Toast.LENGTH_SHORT).show()
    }

    /**
     * Records the position and play state, stops, and then reloads the same URI with the subtitle
     * file attached as a selected slave. Traced from paused at 60,000 ms: it plays, seeks to
     * 60,000, then pauses again. Only bitrate is reused for the URI, and audio and subtitle track
     * choices are not restored.
     */
    internal fun loadFallbackSubtitle(subtitle: File) {
        val pos = mediaPlayer?.time ?: 0L
        val wasPlaying = mediaPlayer?.isPlaying ?: false
        Log.d("VLC_SUBTITLE", "Fallback loading external subtitle: ${subtitle.name}")
        Log.d("VLC_SUBTITLE", "Current position: $pos")
        binding!!.loadingProgress.visibility = View.VISIBLE
        mediaPlayer?.stop()
        lifecycleScope.launch {
            val itemId = currentItem?.id ?: return@launch
            val uri = resolvePlaybackUri(itemId, bitrate)
            val player = mediaPlayer ?: return@launch
            val media = Media(libVlc, uri)
            player.media = media
            // The player keeps its own reference to the media, so this local one is released
            // straight away.
            media.release()
            player.addSlave(IMedia.Slave.Type.Subtitle, Uri.fromFile(subtitle), true)
            player.play()
            player.setTime(pos)
            if (!wasPlaying) {
                player.pause()
            }
            binding?.loadingProgress?.visibility = View.GONE
        }
    }

    /**
     * The backdrop comes from the server's item image endpoint. DiskCacheStrategy.ALL caches both
     * the source and the center-cropped result.
     */
    internal fun loadBackdropImage(item: Item) {
        val requestManager = Glide.with(this)
        val url = "${ApiConfig.baseUrl}/Items/${item.id}/Images/Backdrop"
        requestManager.load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(binding!!.backdropImage)
    }

    /**
     * Offline items have no next item, so a toast is shown instead. The view model callbacks may
     * run off the main thread, so both are posted to the UI thread. Without a next item, the
     * activity finishes.
     */
    internal fun playNextItem(item: Item) {
        if (isOffline) {
            Toast.makeText(this, "Next video not available in offline mode", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.loadNextItem(
            item,
            { next ->
                runOnUiThread {
                    currentItem = next
                    restartPlayer()
                }
            },
            { runOnUiThread { finish() } }
        )
    }

    /**
     * Records the old player's position, play state and track ids (-1 when there is no player),
     * then releases the player and its LibVLC. A new instance is built so that the current
     * buildVlcOptions take effect. Example: paused at 90,000 ms with subtitle track 3 gives a new
     * player that plays, seeks to 90,000, selects track 3 and pauses.
     */
    private fun restartPlayer() {
        val position = mediaPlayer?.time ?: 0L
        val wasPlaying = mediaPlayer?.isPlaying ?: false
        val subtitleTrack = mediaPlayer?.spuTrack ?: -1
        val audioTrack = mediaPlayer?.audioTrack ?: -1
        handler.removeCallbacks(progressRunnable)
        mediaPlayer?.stop()
        mediaPlayer?.detachViews()
        mediaPlayer?.release()
        libVlc?.release()
        val vlcOptions = buildVlcOptions()
        libVlc = LibVLC(this, vlcOptions)
        mediaPlayer = MediaPlayer(libVlc).apply { attachViews(binding!!.videoLayout, null, false, false) }
        mediaPlayer?.let { it.applyAspectRatio(aspectMode, binding!!.videoLayout) }
        // The rebuilt player reports its events like the first one (loading, play state, end of media).
        mediaPlayer?.setEventListener(PlayerEventListener(this, 1))

        binding!!.loadingProgress.visibility = View.VISIBLE

        lifecycleScope.launch {
            val itemId = currentItem?.id ?: return@launch
            val uri = resolvePlaybackUri(itemId, bitrate)
            val player = mediaPlayer ?: return@launch
            val media = Media(libVlc, uri)
            player.media = media
            media.release()
            player.play()
            player.setTime(position)
            if (audioTrack != -1) {
                player.setAudioTrack(audioTrack)
            }
            if (subtitleTrack != -1) {
                player.setSpuTrack(subtitleTrack)
            }
            if (!wasPlaying) {
                player.pause()
            }
            binding?.loadingProgress?.visibility = View.GONE
            // Posted only after the media is set, since onPause and the teardown above removed any
            // earlier posting.
            handler.post(progressRunnable)
        }
    }

    /**
     * Media3-style ticks are 10,000 per millisecond, so 90,000 ms is reported as 900,000,000
     * ticks. With no player, isPaused is true and the position is null. Every value is read on the
     * calling thread. Only the network call runs on IO, in a scope that is not tied to the
     * activity lifecycle.
     */
    internal fun reportPlaybackState() {
        val itemId = currentItem?.id
        val currentTicks = mediaPlayer?.time?.times(10000)
        val method = if (bitrate <= 0L) "DirectPlay" else "Transcode"

        val options = PlayBackState(
            canSeek = true,
            isPaused = mediaPlayer?.isPlaying != true,
            isMuted = false,
            itemId = itemId,
            playMethod = method,
            sessionId = viewModel.sessionId,
            positionTicks = currentTicks,
            volumeLevel = 100
        )

        val vm = viewModel
        CoroutineScope(Dispatchers.IO).launch {
            vm.reportState(options)
        }
    }

    /**
     * Cancels any report still in flight so at most one runs under hideControlsJob.
     */
    private fun restartReportJob() {
        hideControlsJob.cancel()
        // A cancelled Job accepts no new children, so a fresh one must be in place before the next
        // launch.
        hideControlsJob = Job()
        CoroutineScope(Dispatchers.IO + hideControlsJob).launch {
            reportPlaybackState()
        }
    }

}
