/*
 * Prepares the VLC player screen: it waits for saved settings, restores window brightness and
 * music stream volume, and builds a new LibVLC engine and player attached to the video layout. It
 * then wires touch and gesture handling, reads the item and offline data from the intent, starts
 * player setup for that item, and hooks up the control buttons, seek bar and fade-in. The saved
 * values are read only after loadSettings returns.
 */
package app.player

import android.media.AudioManager
import android.util.Log
import android.view.GestureDetector
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.player.VlcPlayerActivity
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer
import androidx.lifecycle.lifecycleScope
import app.items.displayTitle
import com.alrolio.jellywave.R
import kotlinx.coroutines.launch

suspend fun VlcPlayerActivity.initPlayerSetup() {
    // Load saved settings, then restore brightness
    viewModel.loadSettings()
    // A brightness level below zero means none was saved, so the window keeps its current
    // brightness; otherwise the value is also kept in windowBrightness.
    val savedVolume = viewModel.brightnessLevel.value ?: -1f
    if (savedVolume >= 0f) {
        windowBrightness = savedVolume
        val layoutParams = window.attributes
        layoutParams.screenBrightness = savedVolume
        window.attributes = layoutParams
    }

    // Restore volume
    val savedVolumeIndex = viewModel.volumeIndex.value ?: -1
    // A negative index means no saved volume. volumeFraction is the index over maxVolume, so index
    // 7 with maxVolume 15 gives about 0.47.
    if (savedVolumeIndex >= 0) {
        // Volume was saved, restore it
        val restoredVolume = savedVolumeIndex.toFloat() / maxVolume
        volumeFraction = restoredVolume
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolumeIndex, 0)
    } else {
        // No saved volume, use the current stream volume
        volumeFraction = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVolume
    }

    // Initialize VLC (a player built before the settings were read is released first)
    mediaPlayer?.release()
    // The player goes first, then the LibVLC instance it was built on; the new pair is built with
    // buildVlcOptions.
    libVlc?.release()
    libVlc = LibVLC(this, buildVlcOptions())
    mediaPlayer = MediaPlayer(libVlc).also { mp ->
        mp.attachViews(binding!!.videoLayout, null, false, false)
    }

    // Touch handler for the video surface
    val touchListener = PlayerTouchListener(0, this)
    binding!!.videoLayout.setOnTouchListener(touchListener)

    // Set up gesture detector
    gestureDetector = GestureDetector(this, PlayerGestureListener(this))

    // Parse data from intent
    downloadId = intent.getStringExtra("download_id")
    isOffline = intent.getBooleanExtra("is_offline", false)
    currentItem = intent.getParcelableExtra<Item>("item")

    // Without an item the activity shows a toast and finishes, though the listener setup below
    // still runs.
    if (currentItem == null) {
        Toast.makeText(this, getString(R.string.no_item), Toast.LENGTH_SHORT).show()
        finish()
    } else {
        binding!!.titleText.text = currentItem?.displayTitle()
        // A bitrate of -1 marks no saved quality; prepareMediaPlayback passes this value to
        // buildStreamUri.
        bitrate = viewModel.qualityBitrate.value ?: -1L
        Log.d("VLC_QUALITY", "Restored quality bitrate: $bitrate")
        loadBackdropImage(currentItem!!)

        // setupPlayer runs in its own coroutine, so this function goes on to set the event
        // listener without waiting for it.
        lifecycleScope.launch { setupPlayer() }

        // Set up event listener
        mediaPlayer?.setEventListener(PlayerEventListener(this, 0))
    }

    // Set up click listeners
    binding!!.backButton.setOnClickListener(ControlClickListener(this, 0))
    // One listener class serves every button; the number passed tells it which control was
    // clicked.
    binding!!.nextButton.setOnClickListener(ControlClickListener(this, 1))
    binding!!.previousButton.setOnClickListener(ControlClickListener(this, 2))
    binding!!.skipForwardButton.setOnClickListener(ControlClickListener(this, 3))
    binding!!.skipBackButton.setOnClickListener(ControlClickListener(this, 4))
    binding!!.lockButton.setOnClickListener(ControlClickListener(this, 5))
    binding!!.overlayView?.setOnClickListener(ControlClickListener(this, 6))
    binding!!.speedButton.setOnClickListener(ControlClickListener(this, 7))
    binding!!.qualityButton.setOnClickListener(ControlClickListener(this, 8))
    binding!!.subtitleButton.setOnClickListener(ControlClickListener(this, 9))

    // Set up slider
    binding!!.seekBar.setOnSeekBarChangeListener(SeekBarListener(this))

    // Open animation
    val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
    binding!!.controlsLayout.startAnimation(animation)
}
