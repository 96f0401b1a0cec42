/*
 * Wraps the inflated player layout. The constructor looks up every control once by id, and the
 * player code reads them through public fields. Several controls also get a second field name that
 * refers to the very same view object, so acting through either name affects one view. The
 * inflater is never allowed to attach the layout itself; attaching to the parent is done
 * afterwards with addView.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.alrolio.jellywave.R
import com.alrolio.jellywave.ui.screens.player.AudioView
import com.alrolio.jellywave.ui.screens.player.BrightnessView
import com.alrolio.jellywave.ui.screens.player.SeekView
import org.videolan.libvlc.util.VLCVideoLayout

/**
 * The views of R.layout.player, bound once at inflate. Several views go by more than one name in the
 * player code; each extra name points at the same view.
 */
class PlayerBinding private constructor(@JvmField val root: FrameLayout) {
    /**
     * Field initialisers run in declaration order inside the private constructor, so each lookup
     * happens once, against the root that inflate has already built.
     */
    @JvmField val videoLayout: VLCVideoLayout = root.findViewById(R.id.videoLayout)
    @JvmField val backdropImage: ImageView = root.findViewById(R.id.backdropImage)
    @JvmField val loadingOverlay: View = root.findViewById(R.id.loadingOverlay)
    @JvmField val loadingProgress: ProgressBar = root.findViewById(R.id.loadingProgress)
    /**
     * loadingIndicator is the same ProgressBar as loadingProgress, not a second view.
     */
    @JvmField val loadingIndicator = loadingProgress
    @JvmField val controlsLayout: View = root.findViewById(R.id.controlsLayout)
    /**
     * controllerView is the controlsLayout view under another name; hiding either one hides the
     * single controls panel.
     */
    @JvmField val controllerView = controlsLayout
    @JvmField val infoLayout: LinearLayout = root.findViewById(R.id.infoLayout)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    /**
     * titleView and titleText are one TextView.
     */
    @JvmField val titleView = titleText
    @JvmField val backButton: ImageButton = root.findViewById(R.id.backButton)
    @JvmField val playPauseButton: ImageButton = root.findViewById(R.id.playPauseButton)
    @JvmField val nextButton: ImageButton = root.findViewById(R.id.nextButton)
    @JvmField val previousButton: ImageButton = root.findViewById(R.id.previousButton)
    @JvmField val skipForwardButton: ImageButton = root.findViewById(R.id.skipForwardButton)
    @JvmField val skipBackButton: ImageButton = root.findViewById(R.id.skipBackButton)
    @JvmField val lockButton: ImageButton = root.findViewById(R.id.lockButton)
    @JvmField val speedButton: ImageButton = root.findViewById(R.id.speedButton)
    @JvmField val qualityButton: ImageButton = root.findViewById(R.id.qualityButton)
    @JvmField val audioTrackButton: ImageButton = root.findViewById(R.id.audioTrackButton)
    @JvmField val subtitleButton: ImageButton = root.findViewById(R.id.subtitleButton)
    @JvmField val subtitleIcon: ImageView = root.findViewById(R.id.subtitleIcon)
    @JvmField val subtitleLabel: TextView = root.findViewById(R.id.subtitleLabel)
    @JvmField val subtitleSettingsButton: ImageButton = root.findViewById(R.id.subtitleSettingsButton)
    @JvmField val aspectRatioButton: ImageButton = root.findViewById(R.id.aspectRatioButton)
    @JvmField val pipButton: ImageButton = root.findViewById(R.id.pipButton)
    @JvmField val seekBar: SeekBar = root.findViewById(R.id.seekBar)
    @JvmField val speedOverlay: View = root.findViewById(R.id.speedOverlay)
    /**
     * controls names the speedOverlay view, not controlsLayout, so code that shows or hides
     * controls acts on the speed overlay.
     */
    @JvmField val controls = speedOverlay
    @JvmField val speedText: TextView = root.findViewById(R.id.speedText)
    @JvmField val brightnessView: BrightnessView = root.findViewById(R.id.brightnessView)
    /**
     * brightnessOverlay is the BrightnessView itself.
     */
    @JvmField val brightnessOverlay = brightnessView
    @JvmField val audioView: AudioView = root.findViewById(R.id.audioView)
    /**
     * volumeOverlay is the AudioView itself.
     */
    @JvmField val volumeOverlay = audioView
    @JvmField val rightSeekView: SeekView = root.findViewById(R.id.rightSeekView)
    /**
     * forwardLabel is the right SeekView, not a separate label view.
     */
    @JvmField val forwardLabel = rightSeekView
    @JvmField val leftSeekView: SeekView = root.findViewById(R.id.leftSeekView)
    /**
     * rewindLabel is the left SeekView, not a separate label view.
     */
    @JvmField val rewindLabel = leftSeekView
    /**
     * Typed nullable: when the layout has no overlayView this field is null, so callers must check
     * it before use.
     */
    @JvmField val overlayView: View? = root.findViewById(R.id.overlayView)

    companion object {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PlayerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlayerBinding {
            // Passing false makes the inflater return the layout's own root, which the FrameLayout
            // cast needs; with true it would return the parent instead. The parent is still used
            // to build the root's layout params.
            val root = inflater.inflate(R.layout.player, parent, false) as FrameLayout
            // Attaching is done by hand after inflating; when parent is null the request is
            // ignored.
            if (attachToParent) parent?.addView(root)
            return PlayerBinding(root)
        }
    }
}
