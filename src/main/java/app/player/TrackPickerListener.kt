/*
 * Handles a tap in a track-picker dialog, with kind choosing how options and which are read. Kind
 * 0 switches streaming quality: it saves the new bitrate, stops the player and hands the captured
 * position, tracks and play state to changeQualityCoroutine. Kind 1 applies a subtitle choice,
 * which is an embedded track id, no subtitle, or an external or offline file. Any other kind
 * treats options as an array of audio track descriptions.
 */
package app.player

import android.content.DialogInterface
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.launch
import org.videolan.libvlc.MediaPlayer

class TrackPickerListener(
    @JvmField val options: Any,
    @JvmField val activity: VlcPlayerActivity,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // options must be a list of QualityOption, and which indexes it directly, so an
                // out-of-range index or another element type throws.
                val options = options as List<*>
                val selectedOption = options[which] as QualityOption
                dialog.dismiss()
                val newBitrate = selectedOption.maxBitrate
                // Picking the bitrate already in use only dismisses the dialog.
                if (newBitrate != activity.bitrate) {
                    // State is read before stop(); with no player it falls back to position 0, not
                    // playing and track id -1.
                    val currentPosition = activity.mediaPlayer?.time ?: 0L
                    val wasPlaying = activity.mediaPlayer?.isPlaying ?: false
                    val currentSubtitleTrackId = activity.mediaPlayer?.spuTrack ?: -1
                    val currentAudioTrackId = activity.mediaPlayer?.audioTrack ?: -1
                    activity.bitrate = newBitrate
                    val playerViewModel = activity.viewModel
                    playerViewModel.qualityBitrate.setValue(newBitrate)
                    playerViewModel.viewModelScope.launch {
                        playerViewModel.saveQualityBitrate(newBitrate)
                    }
                    // The label is used only for the log: a positive bitrate is matched against
                    // BITRATE_OPTIONS, falling back to "Custom", and 0 or less gives "Auto
                    // (Original)".
                    val qualityLabel = if (newBitrate > 0L) {
                        (PlayerViewModel.BITRATE_OPTIONS.find { option: QualityOption -> option.maxBitrate == newBitrate })?.label ?: "Custom"
                    } else "Auto (Original)"
                    Log.d("VLC_QUALITY", "Changing quality to: $qualityLabel (bitrate=$newBitrate)")
                    // Progress updates are removed before the stop and are posted again by
                    // ControlsRunnable kinds 0 and 5.
                    activity.handler.removeCallbacks(activity.progressRunnable)
                    activity.mediaPlayer?.stop()
                    activity.binding!!.loadingIndicator.visibility = View.VISIBLE
                    activity.lifecycleScope.launch {
                        changeQualityCoroutine(activity, newBitrate, qualityLabel, currentPosition, currentAudioTrackId, wasPlaying, currentSubtitleTrackId)
                    }
                }
            }
            1 -> {
                val subtitleOptions = options as ArrayList<*>
                val selectedTrackOption = subtitleOptions[which] as TrackOption
                Log.d("VLC_SUBTITLE", "User selected option $which: ${selectedTrackOption.getDisplayName()}")
                // Any TrackOption type not listed here throws NoWhenBranchMatchedException.
                when (selectedTrackOption) {
                    is VlcTrack -> {
                        val trackId = selectedTrackOption.track.id
                        activity.mediaPlayer?.setSpuTrack(trackId)
                        dialog.dismiss()
                    }
                    is NoSubtitleOption -> {
                        activity.mediaPlayer?.setSpuTrack(-1)
                        dialog.dismiss()
                    }
                    is ExternalSubtitleOption -> {
                        dialog.dismiss()
                        activity.loadFallbackSubtitle(selectedTrackOption.file)
                    }
                    is OfflineSubtitleOption -> {
                        dialog.dismiss()
                        activity.loadFallbackSubtitle(selectedTrackOption.file)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // The selection uses the track description's id, not the list index which.
                val trackDescriptions = options as Array<MediaPlayer.TrackDescription>
                val selectedTrack = trackDescriptions[which]
                activity.mediaPlayer?.setAudioTrack(selectedTrack.id)
                dialog.dismiss()
            }
        }
    }
}
