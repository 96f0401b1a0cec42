package app.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.items.DownloadRepository
import app.api.items.ItemsRepository
import app.settings.SettingsStore
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.MediaStream
import com.alrolio.jellywave.data.models.items.PlayBackState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Holds playback preferences and reports playback state for one session. sessionId is created once
 * per instance and sent with every report.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    val settings: SettingsStore,
    val playbackRepository: ItemsRepository,
    val downloadRepository: DownloadRepository,
) : ViewModel() {

    // ── Saved preferences ─────────────────────────────────────────────────

    val subtitleColor = MutableLiveData(-1)

    val subtitleBackgroundColor = MutableLiveData(0)

    val subtitleFont = MutableLiveData(0)
    val subtitleFontSize = MutableLiveData(24f)

    val volumeIndex = MutableLiveData(-1)
    val brightnessLevel = MutableLiveData(-1f)
    val sessionId = UUID.randomUUID().toString()
    val playingReported = MutableLiveData(false)
    val qualityBitrate = MutableLiveData(-1L)

    // ── Initialisation ────────────────────────────────────────────────────

    suspend fun fetchDownload(itemId: String) = downloadRepository.dao.downloadById(itemId)

    /**
     * Uses the LiveData value setter, so call this on the main thread. Each setting takes the
     * first value its flow emits.
     */
    suspend fun loadSettings() {
        subtitleColor.value = settings.subColor.first()
        subtitleBackgroundColor.value = settings.subBackColor.first()
        subtitleFont.value = settings.subFont.first()
        subtitleFontSize.value = settings.subFontSize.first()
        volumeIndex.value = settings.audioVolume.first()
        brightnessLevel.value = settings.brightnessLevel.first()
        qualityBitrate.value = settings.qualityBitrate.first()
    }

    fun reportPlaying(item: Item){

        val id = item.id
        val ticks = item.userData?.playbackPositionTicks
        // When no bitrate is saved, -1 stands for none and gives DirectStream. For example, 0 or
        // -1 gives DirectStream, while 36000000 gives Transcode.
        val savedBitrate =  qualityBitrate.value ?: -1L
        var playMethod = "Transcode"
        if (savedBitrate <= 0){
           playMethod = "DirectStream"
        }

        val playbackState = PlayBackState(
            canSeek = true,
            isPaused = false,
            isMuted = false,
            itemId = id,
            positionTicks = ticks,
            playMethod = playMethod,
            playSessionId = sessionId,
            volumeLevel = 100,
        )

        // Runs off the main thread, so LiveData is updated with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val url = RequestHelpers.serverUrl("Sessions/Playing")
                val headers = buildGeneralHeader()
                playbackRepository.apiInterface.reportPlaybackState(headers, url, playbackState)
                // Set only after the server accepted the report.
                playingReported.postValue(true)

            } catch (e: Exception){
                // After a failure, this waits 5 s and calls reportPlaying again with the same
                // item. That rebuilds the state from the current qualityBitrate and repeats
                // until a report succeeds.
                e.printStackTrace()
                // Retry after a short pause
                delay(5000)
                reportPlaying(item)
            }
        }

    }

    // ── Player screen requests ────────────────────────────────────────────

    /** The item the screen shows; set when an item's details arrive. */
    val itemDetails = MutableLiveData<Item?>()

    /** The subtitle stream last chosen in the subtitle list (index -1 stands for "off"). */
    val selectedSubtitle = MutableLiveData<MediaStream?>()

    /** Previous episodes found for the screen to play; collected by the activity. */
    val previousEpisode = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    /** Quality changes asked for from the quality list; collected by the activity. */
    val qualityChange = MutableSharedFlow<QualityOption>(extraBufferCapacity = 1)

    /** Looks up the episode after [item] on IO; the callbacks run on Main. */
    fun loadNextItem(item: Item, onItemLoaded: PlayerViewModelAction, onItemMissing: PlayerViewModelCallback) {
        viewModelScope.launch(Dispatchers.IO) { loadItem(item, onItemLoaded, onItemMissing) }
    }

    /** Looks up the episode before [currentItem] and hands it to the screen to play. */
    fun loadAndPlayPreviousItem(
        currentItem: Item,
        consumeTranscodeCompletionChecker: () -> Boolean,
        onManualServerSelected: () -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loadPlaybackItem(this@PlayerViewModel, currentItem, { previous -> previousEpisode.tryEmit(previous) }, {})
        }
    }

    /** Reports the end of playback (Sessions/Playing/Stopped). */
    suspend fun reportState(playbackState: PlayBackState) = stoppedSessionCoroutine(playbackState)

    suspend fun saveBrightness(brightness: Float) = setBrightnessJob(brightness)

    suspend fun saveVolume(volume: Int) = saveVolumeIndex(this, volume)

    fun selectSubtitle(stream: MediaStream?) {
        selectedSubtitle.value = stream
    }

    /**
     * Asks the screen to play at [bitrate] (0 or less: the original file). A change routed through the server
     * leaves the player through [onManualServerSelected].
     */
    fun setQuality(
        bitrate: Long,
        maxHeight: Int,
        routeThroughServer: Boolean,
        currentItem: Item,
        onManualServerSelected: () -> Unit,
        consumeTranscodeCompletionChecker: () -> Boolean,
    ) {
        if (routeThroughServer) {
            onManualServerSelected()
            return
        }
        val label = BITRATE_OPTIONS.find { it.maxBitrate == bitrate }?.label ?: "Custom"
        qualityChange.tryEmit(QualityOption(maxHeight, bitrate, label))
    }

    fun setSubtitleFontFamily(index: Int) {
        subtitleFont.value = index
        viewModelScope.launch { saveSubtitleFont(index) }
    }

    fun setFontColor(color: Int) {
        subtitleColor.value = color
        viewModelScope.launch { saveSubtitleColor(color) }
    }

    fun setBackgroundColor(color: Int) {
        subtitleBackgroundColor.value = color
        viewModelScope.launch { saveSubtitleBackgroundColor(this@PlayerViewModel, color) }
    }

    fun setSubtitleTextSize(size: Int) {
        subtitleFontSize.value = size.toFloat()
        viewModelScope.launch { saveSubtitleFontSize(size.toFloat()) }
    }

    // ── Static data ───────────────────────────────────────────────────────

    companion object {
        /**
         * Index 0 is the auto entry with bitrate -1. The others run by height, then bitrate, both
         * descending.
         */
        val BITRATE_OPTIONS = listOf(
            QualityOption(0, -1, "Auto (Original)"),
            QualityOption(1080, 60_000_000, "1080p \u2013 60 Mbps"),
            QualityOption(1080, 40_000_000, "1080p \u2013 40 Mbps"),
            QualityOption(1080, 20_000_000, "1080p \u2013 20 Mbps"),
            QualityOption(1080, 10_000_000, "1080p \u2013 10 Mbps"),
            QualityOption(720, 8_000_000, "720p \u2013 8 Mbps"),
            QualityOption(720, 4_000_000, "720p \u2013 4 Mbps"),
            QualityOption(720, 2_000_000, "720p \u2013 2 Mbps"),
            QualityOption(480, 3_000_000, "480p \u2013 3 Mbps"),
            QualityOption(480, 1_500_000, "480p \u2013 1.5 Mbps"),
            QualityOption(480, 720_000, "480p \u2013 720 Kbps"),
            QualityOption(360, 420_000, "360p \u2013 420 Kbps"),
        )
    }
}
