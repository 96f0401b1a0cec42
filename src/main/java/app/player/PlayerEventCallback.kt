/*
 * One callback class whose mode picks how to react to an observed value, always acting on the
 * shared VlcPlayerActivity. The item-switching modes run a fixed order: report and stop any
 * existing player, swap currentItem, refresh the title, clear the resume flag, and only then
 * launch episode loading in the activity's lifecycle scope.
 */
package app.player

import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.CaptionStyleCompat
import app.items.displayTitle
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.launch

class PlayerEventCallback(
    val activity: VlcPlayerActivity,
    val mode: Int,
) : (Any?) -> Unit {
    /**
     * Mode 0 rebuilds the caption style, 1 handles the playing-reported flag, 2 and others switch to a
     * new item and launch next- or previous-episode loading.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val insets = value as Int
                val style = activity.captionStyle
                // Built anew, keeping the other five values from the old style; with none,
                // they become 0 and a null typeface.
                activity.captionStyle = CaptionStyleCompat(
                    insets,
                    style?.backgroundColor ?: 0,
                    style?.windowColor ?: 0,
                    style?.edgeType ?: 0,
                    style?.edgeColor ?: 0,
                    style?.typeface,
                )
            }

            1 -> {
                // Only an explicit false stops here, so both true and null launch the reporter.
                val reported = value as Boolean?
                if (reported == false) return
                activity.lifecycleScope.launch(
                    block = { playbackStateReporter(activity) },
                )
                // Posted back to false so the flag has to be set again before another report;
                // postValue delivers the change later on the main thread.
                activity.viewModel.playingReported.postValue(false)
            }

            2 -> {
                val item = value as Item
                val player = activity.mediaPlayer
                if (player != null) {
                    // Reported while the old item is still current, and only when a player exists.
                    activity.reportPlaybackState()
                    player.stop()
                }
                // Set before the title refresh, which reads currentItem back, so the view shows
                // the new item.
                activity.currentItem = item
                val binding = activity.binding!!
                val titleView = binding.titleView
                val currentItem = activity.currentItem
                titleView.text = currentItem?.displayTitle()
                // Cleared so the value left by the previous item does not carry over to the new
                // one.
                activity.resumePositionApplied = false
                activity.lifecycleScope.launch(
                    block = { activity.playNextEpisode(item) },
                )
            }

            else -> {
                // Same sequence as mode 2, differing only in launching previousEpisodeCoroutine.
                val item = value as Item
                val player = activity.mediaPlayer
                if (player != null) {
                    activity.reportPlaybackState()
                    player.stop()
                }
                activity.currentItem = item
                val binding = activity.binding!!
                val titleView = binding.titleView
                val currentItem = activity.currentItem
                titleView.text = currentItem?.displayTitle()
                activity.resumePositionApplied = false
                activity.lifecycleScope.launch(
                    block = { activity.previousEpisodeCoroutine(item) },
                )
            }
        }
    }
}
