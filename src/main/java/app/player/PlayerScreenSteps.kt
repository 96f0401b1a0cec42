package app.player

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the player screen from onCreate: reads the intent and sets up the player (initPlayerSetup),
 * reports progress once the server took the start report, plays the episodes and qualities the view model
 * hands back, and wires the buttons that initPlayerSetup leaves out.
 */
internal fun VlcPlayerActivity.connectPlayer() {
    // Posted, so it runs after onStart: the settings observer's first call (which rebuilds the player) has then
    // happened and can't replace the player that initPlayerSetup sets up.
    handler.post { lifecycleScope.launch { initPlayerSetup() } }
    viewModel.playingReported.observe(this) { casting -> PlayerEventCallback(this, 1)(casting) }
    lifecycleScope.launch { viewModel.previousEpisode.collect { item -> PlayerEventCallback(this@connectPlayer, 3)(item) } }
    lifecycleScope.launch { viewModel.qualityChange.collect { option -> changeQuality(option) } }
    binding!!.playPauseButton.setOnClickListener(VlcActionClickListener(this, 7))
    binding!!.audioTrackButton.setOnClickListener(VlcActionClickListener(this, 2))
    binding!!.subtitleSettingsButton.setOnClickListener(VlcActionClickListener(this, 4))
    binding!!.aspectRatioButton.setOnClickListener(VlcActionClickListener(this, 1))
    binding!!.pipButton.setOnClickListener(VlcActionClickListener(this, 6))
    restartHideControlsTimer()
}

/** Restarts the 4-s timer that hides the controls. */
internal fun VlcPlayerActivity.restartHideControlsTimer() {
    hideControlsJob.cancel()
    hideControlsJob = Job()
    CoroutineScope(Dispatchers.IO + hideControlsJob).launch {
        hideControlsAfterDelay(this@restartHideControlsTimer)
    }
}

/** Hides the controls (the end of the 4-s timer). */
internal fun hideControls(activity: VlcPlayerActivity) {
    activity.binding?.controlsLayout?.visibility = View.GONE
}

/** Hides the volume overlay. */
internal fun hideVolumeOverlay(activity: VlcPlayerActivity) {
    activity.binding?.volumeOverlay?.visibility = View.GONE
}

/** Hides the brightness overlay. */
internal fun hideBrightnessOverlay(activity: VlcPlayerActivity) {
    activity.binding?.brightnessOverlay?.visibility = View.GONE
}

/** Seeks forward by the double-tapped seconds and hides the forward label. */
internal fun seekForwardByTaps(activity: VlcPlayerActivity) {
    activity.mediaPlayer?.let { mp -> mp.setTime(mp.time + activity.forwardSeconds * 1000L) }
    activity.binding?.forwardLabel?.visibility = View.GONE
}

/** Seeks back by the double-tapped seconds (rewindSeconds is negative) and hides the rewind label. */
internal fun seekBackByTaps(activity: VlcPlayerActivity) {
    activity.mediaPlayer?.let { mp -> mp.setTime((mp.time + activity.rewindSeconds * 1000L).coerceAtLeast(0L)) }
    activity.binding?.rewindLabel?.visibility = View.GONE
}

/** Seeks to [time] ms. */
class SeekRunnable(@JvmField val activity: VlcPlayerActivity, @JvmField val time: Long) : Runnable {
    override fun run() {
        activity.mediaPlayer?.setTime(time)
    }
}

/** Selects subtitle track [trackId] again after a switch; -1 (none was selected) keeps the player's choice. */
class SubtitleSwitchRunnable(
    @JvmField val trackId: Int,
    @JvmField val activity: VlcPlayerActivity,
    @JvmField val mode: Int,
) : Runnable {
    override fun run() {
        if (trackId != -1) activity.mediaPlayer?.setSpuTrack(trackId)
    }
}

internal fun VlcPlayerActivity.showError(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

internal fun reportQualityError(activity: VlcPlayerActivity, e: Exception) {
    activity.binding?.loadingIndicator?.visibility = View.GONE
    Toast.makeText(activity, "Error changing quality: ${e.message}", Toast.LENGTH_SHORT).show()
}

/** A short notice over the video. */
internal fun VlcPlayerActivity.showHudDialog(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

internal fun VlcPlayerActivity.showQualityDialog() {
    VlcActionClickListener(this, 5).onClick(binding!!.qualityButton)
}

/** No server-side transcode is waited on here, so there is never a completion to take. */
internal fun VlcPlayerActivity.consumeTranscodeCompletion(): Boolean = false

/** Applies a subtitle choice from the subtitle list. */
internal fun VlcPlayerActivity.handleSubtitleSelection(option: TrackOption) {
    when (option) {
        is VlcTrack -> mediaPlayer?.setSpuTrack(option.track.id)
        is NoSubtitleOption -> mediaPlayer?.setSpuTrack(-1)
        is ExternalSubtitleOption -> loadFallbackSubtitle(option.file)
        is OfflineSubtitleOption -> loadFallbackSubtitle(option.file)
    }
}

/** Switches to [option]'s bitrate the way a pick in the quality list does, keeping position and tracks. */
internal fun VlcPlayerActivity.changeQuality(option: QualityOption) {
    TrackPickerListener(listOf(option), this, 0).onClick(NoDialog, 0)
}

/** Stands for a dialog that is already closed. */
private object NoDialog : DialogInterface {
    override fun cancel() {}

    override fun dismiss() {}
}
