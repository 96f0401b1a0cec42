/*
 * Handles taps on the video player's controls, with each listener fixed at construction to one
 * integer action that onClick dispatches on. The actions close the player, cycle the aspect ratio,
 * open the audio, subtitle and quality pickers, open the subtitle style dialog, enter
 * picture-in-picture, toggle playback, skip to the next item, or restart or go back. No state is
 * kept here: every action reads and writes fields of the VlcPlayerActivity, such as its media
 * player, aspect mode, bitrate, subtitle file maps and restart timestamp, and sends backend
 * changes through the activity's view model. Each picker is rebuilt on every tap from the player's
 * current track lists, so it shows what is loaded at that moment.
 */
package app.player

import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.items.MediaStream
import com.alrolio.jellywave.player.VlcPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.videolan.libvlc.MediaPlayer

/**
 * One instance is created per control, and the action code passed in picks the branch that onClick
 * runs. Codes 0 to 8 each have a branch, and any other value falls through to the
 * restart-or-previous behavior.
 */
class VlcActionClickListener(
    val activity: VlcPlayerActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Cycling works on enum ordinals. With four entries and a current ordinal of 3, (3
                // + 1) % 4 = 0, so the mode wraps back to the first entry.
                val current = activity.aspectMode
                val aspectRatios = AspectRatio.entries.toTypedArray()

                // Cycle to next aspect ratio
                val nextIndex = (current.ordinal + 1) % aspectRatios.size
                val nextAspectMode = aspectRatios[nextIndex]

                // Update state
                activity.aspectMode = nextAspectMode

                // Apply to MediaPlayer
                val mp = activity.mediaPlayer
                // The new mode is saved on the activity even when there is no player, so it can
                // still be applied once playback exists. The call runs with the activity as the
                // implicit receiver and needs binding to be non-null, because the !! throws
                // otherwise.
                if (mp != null) {
                    with(activity) { mp.applyAspectRatio(nextAspectMode, activity.binding!!.videoLayout) }
                }

                // Restarting the hide timer keeps the controls on screen after the tap instead of
                // letting them vanish partway through cycling.
                activity.restartHideControlsTimer()
            }
            2 -> {
                // With no player this falls back to an empty array, so the dialog opens with an
                // empty list rather than failing.
                var tracks: Array<MediaPlayer.TrackDescription> =
                    activity.mediaPlayer?.audioTracks ?: emptyArray()

                // This is the VLC id of the playing track, not a list position. It is null when
                // there is no player.
                val activeTrackId = activity.mediaPlayer?.audioTrack

                val names = ArrayList<String>(tracks.size)

                var selectedIndex = -1
                for (i in tracks.indices) {
                    val td = tracks[i]
                    // Tracks without a name get a label built from their id, so every row has text
                    // and names stays aligned index-for-index with tracks.
                    names.add(td.name ?: "Audio ${td.id}")

                    // Only the first track whose id equals the active id is checked. If none
                    // match, selectedIndex stays at -1 and the dialog opens with no row checked.
                    if (activeTrackId != null && td.id == activeTrackId && selectedIndex == -1) {
                        selectedIndex = i
                    }
                }

                MaterialAlertDialogBuilder(activity)
                    .setTitle(activity.getString(R.string.audio_tracks))
                    .setSingleChoiceItems(
                        names.toTypedArray(),
                        selectedIndex,
                    ) { dialog, which ->
                        val position = (dialog as androidx.appcompat.app.AlertDialog)
                            .listView
                            .checkedItemPosition

                        if (position == AdapterView.INVALID_POSITION) {
                            dialog.dismiss()
                            return@setSingleChoiceItems
                        }

                        // Indexing tracks by the list position works because names was built in
                        // the same order as tracks.
                        val track = tracks[position]

                        activity.mediaPlayer.also {
                            // The player is given the track's VLC id, not the list position.
                            it?.setAudioTrack(track.id)

                            Log.d("VLC_AUDIO", "Selected track id=${track.id} name=${track.name}")
                        }

                        dialog.dismiss()
                    }
                    .show()
            }
            3 -> {
                Log.d("VLC_SUBTITLE", "=== showSubtitleListDialog called ===")

                val tracks: Array<MediaPlayer.TrackDescription> =
                    activity.mediaPlayer?.spuTracks ?: emptyArray()

                Log.d("VLC_SUBTITLE", "Total VLC tracks: ${tracks.size}")

                // Create simple list of all subtitle options
                val allOptions = ArrayList<TrackOption>()

                // 0. Add "No Subtitles" option first
                allOptions.add(NoSubtitleOption)

                // This map is keyed by subtitle stream index and holds the loaded file for each
                // stream. Both passes below look files up in it by index.
                val requestsToSearch = activity.subtitleFiles

                // 1. Add VLC tracks, matched to a loaded subtitle file where possible
                for (td in tracks) {
                    // The VLC entry with id -1 is skipped because the NoSubtitleOption added above
                    // already stands for "off".
                    if (td.id == -1) continue

                    val trackName = td.name

                    val streamsToSearch = activity.externalSubtitleStreams

                    // Match VLC track name to external file
                    // Logic: VLC track name might match the file name exactly or contain it
                    val fileRequest = if (activity.isOffline) null else streamsToSearch.find { req ->
                        val file = requestsToSearch[req.index] ?: return@find false
                        trackName != null && (trackName.contains(file.name) ||
                            trackName.contains(file.nameWithoutExtension))
                    }

                    // Offline, the label comes from the matching offline subtitle's title, falling
                    // back to its language. Online, no label is set here.
                    val displayName = if (activity.isOffline) {
                        val sub = activity.offlineSubtitles.find { req ->
                            val file = requestsToSearch[req.index] ?: return@find false
                            trackName != null && (trackName.contains(file.name) ||
                                trackName.contains(file.nameWithoutExtension))
                        }
                        sub?.displayTitle ?: sub?.language
                    } else {
                        null
                    }

                    // Each VLC track becomes one option that carries the track, any stream linked
                    // to it online, and any label found offline.
                    allOptions.add(VlcTrack(td, fileRequest, displayName))
                }

                // 2. Add subtitle files that VLC has not loaded as a track yet
                if (activity.isOffline && activity.offlineSubtitles.isNotEmpty()) {
                    for (sub in activity.offlineSubtitles) {
                        val file = requestsToSearch[sub.index]
                        // Offline subtitles with no entry in the map, or whose file is missing on
                        // disk, are skipped.
                        if (file == null || !file.exists()) continue

                        val alreadyLoaded = tracks.any { td ->
                            val trackName = td.name
                            trackName != null && (trackName.contains(file.name) ||
                                trackName.contains(file.nameWithoutExtension))
                        }
                        if (alreadyLoaded) continue

                        allOptions.add(OfflineSubtitleOption(sub, file))
                        Log.d("VLC_SUBTITLE", "Added unloaded offline subtitle: ${sub.displayTitle ?: sub.language}")
                    }
                } else if (!activity.isOffline && activity.externalSubtitleStreams.isNotEmpty()) {
                    // Map entries that have no external stream with the same index are skipped, so
                    // each added row has both a stream and a file.
                    for ((index, file) in requestsToSearch) {
                        val stream = activity.externalSubtitleStreams.find { it.index == index } ?: continue

                        val alreadyLoaded = tracks.any { td ->
                            val trackName = td.name
                            trackName != null && (trackName.contains(file.name) ||
                                trackName.contains(file.nameWithoutExtension))
                        }
                        if (alreadyLoaded) continue

                        allOptions.add(ExternalSubtitleOption(stream, file))
                        Log.d("VLC_SUBTITLE", "Added unloaded external subtitle: ${stream.displayTitle ?: stream.language}")
                    }
                }

                Log.d("VLC_SUBTITLE", "Total subtitle options: ${allOptions.size}")

                val displayNames = allOptions.map { it.getDisplayName() }

                var selectedIndex = -1
                // Simple selection logic - no verification
                val currentVlcSpuId = activity.mediaPlayer?.spuTrack

                for (i in allOptions.indices) {
                    val option = allOptions[i]
                    // Only VLC tracks and the "off" row can start out checked. Files added in the
                    // second pass are not loaded in VLC yet, so they never match the current spu
                    // id.
                    val isSelected = when (option) {
                        is VlcTrack -> {
                            currentVlcSpuId != null && option.track.id == currentVlcSpuId
                        }
                        is NoSubtitleOption -> {
                            // "No Subtitles" is selected if VLC subtitle is disabled
                            currentVlcSpuId != null && currentVlcSpuId == -1
                        }
                        else -> false
                    }

                    if (isSelected) {
                        selectedIndex = i
                        // The scan stops at the first match, so if two rows match, the earlier one
                        // is checked.
                        break
                    }
                }

                val finalIndex = if (selectedIndex >= 0) selectedIndex else -1

                MaterialAlertDialogBuilder(activity)
                    .setTitle(activity.getString(R.string.subtitle))
                    .setSingleChoiceItems(
                        displayNames.toTypedArray(),
                        finalIndex,
                    ) { dialog, which ->
                        Log.d("VLC_SUBTITLE", "--- Subtitle clicked: index=$which ---")

                        val position = (dialog as androidx.appcompat.app.AlertDialog)
                            .listView
                            .checkedItemPosition

                        if (position == AdapterView.INVALID_POSITION) {
                            Log.d("VLC_SUBTITLE", "ERROR: Invalid position in dialog")
                            dialog.dismiss()
                            return@setSingleChoiceItems
                        }

                        Log.d("VLC_SUBTITLE", "Selected position: $position (from which=$which)")

                        // getOrNull keeps a stray position from throwing. An out-of-range tap only
                        // logs a message and closes the dialog.
                        val selectedOption = allOptions.getOrNull(position)
                        if (selectedOption != null) {
                            Log.d("VLC_SUBTITLE", "Selected option: ${selectedOption.getDisplayName()}")

                            // Handle selection based on type
                            activity.handleSubtitleSelection(selectedOption)

                            // Update backend and HUD without blocking the click
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    if (selectedOption is ExternalSubtitleOption) {
                                        activity.getViewModel().selectSubtitle(selectedOption.subtitle)
                                    } else if (selectedOption is NoSubtitleOption) {
                                        // Turning subtitles off is reported to the view model as a
                                        // stream with index -1 that is not external.
                                        activity.getViewModel().selectSubtitle(MediaStream(index = -1, type = "Subtitle", isExternal = false))
                                    } else if (selectedOption is VlcTrack) {
                                        // For a VLC track, the stream stored on the option is
                                        // passed on as-is.
                                        activity.getViewModel().selectSubtitle(selectedOption.matchedSubtitle)
                                    }

                                    val hudText = if (selectedOption is NoSubtitleOption) {
                                        "Subtitles: Off"
                                    } else {
                                        "Subtitles: ${selectedOption.getDisplayName()}"
                                    }
                                    activity.showHudDialog(hudText)

                                    activity.restartHideControlsTimer()
                                } catch (e: Exception) {
                                    // Errors are ignored so playback continues
                                }
                            }
                        } else {
                            Log.d("VLC_SUBTITLE", "ERROR: No option found at index $which")
                        }

                        dialog.dismiss()
                    }
                    .show()
            }
            4 -> {
                showSubtitleSettingsDialog()
            }
            5 -> {
                val item = activity.currentItem

                val options = if (activity.isOffline) {
                    // Offline there is only one option, so the size check below always shows the
                    // toast and returns before any dialog is built.
                    listOf(QualityOption(0, -1L, "Original (Downloaded)"))
                } else {
                    val playingStream = item?.mediaStreams?.find { s ->
                        s.type == "Video"
                    }
                    val height = playingStream?.height ?: 0
                    val currentBitrateFromSource = item?.mediaSources?.firstOrNull()?.bitrate

                    if (height > 0) {
                        // Options with no bitrate cap are kept, and so are options whose height
                        // limit is at most the source height. For a 1080-pixel source, an option
                        // capped at 2160 is removed. When the height is unknown (0), every option
                        // is offered.
                        PlayerViewModel.BITRATE_OPTIONS.filter { it.maxBitrate <= 0L || it.maxHeight <= height }
                    } else {
                        PlayerViewModel.BITRATE_OPTIONS
                    }
                }

                if (options.size <= 1) {
                    Toast.makeText(activity, "Only original quality available", Toast.LENGTH_SHORT).show()
                    // This return leaves onClick entirely, so no dialog is built.
                    return
                }

                val playingStream = activity.currentItem?.mediaStreams?.find { s ->
                    s.type == "Video"
                }
                val height = playingStream?.height ?: 0
                val width = playingStream?.width ?: 0
                val currentBitrateFromSource = activity.currentItem?.mediaSources?.firstOrNull()?.bitrate
                val codecName = playingStream?.codec?.uppercase() ?: ""

                // Details of the playing stream, shown next to the original quality
                val detailsBuilder = StringBuilder()
                if (width > 0 && height > 0) {
                    detailsBuilder.append("$width×$height")
                }
                if (codecName.isNotEmpty()) {
                    if (detailsBuilder.isNotEmpty()) detailsBuilder.append(" · ")
                    detailsBuilder.append(codecName)
                }
                if (currentBitrateFromSource != null && currentBitrateFromSource > 0) {
                    if (detailsBuilder.isNotEmpty()) detailsBuilder.append(" · ")
                    val mbps = currentBitrateFromSource / 1_000_000.0
                    detailsBuilder.append("%.1f Mbps".format(mbps))
                }
                val details = detailsBuilder.toString()

                val current = activity.bitrate
                var selectedPosition = -1

                val displayNames = mutableListOf<String>()
                for (i in options.indices) {
                    val opt = options[i]
                    // An option with maxBitrate of 0 or less is the original, uncapped quality and
                    // counts as selected when the activity's bitrate is also 0 or less. Capped
                    // options must equal the current bitrate exactly.
                    val isSelected = if (opt.maxBitrate <= 0) {
                        current <= 0L
                    } else {
                        opt.maxBitrate == current
                    }

                    // Only the first matching option is checked.
                    if (isSelected && selectedPosition < 0) {
                        selectedPosition = i
                    }

                    // Only the uncapped original row gets the playing stream's details appended in
                    // parentheses.
                    val showInfo = opt.maxBitrate <= 0
                    val label = if (showInfo && details.isNotEmpty()) {
                        "${opt.label}  ($details)"
                    } else {
                        opt.label
                    }

                    displayNames.add(label)
                }

                // When the current bitrate matches no option, the first row is checked so the
                // dialog always opens with a selection.
                if (selectedPosition < 0) selectedPosition = 0

                MaterialAlertDialogBuilder(activity)
                    .setTitle("Video Quality")
                    .setSingleChoiceItems(
                        displayNames.toTypedArray(),
                        selectedPosition,
                    ) { dialog, which ->
                        if (which == AdapterView.INVALID_POSITION) {
                            dialog.dismiss()
                            return@setSingleChoiceItems
                        }

                        // The activity's bitrate is read again inside the click handler rather
                        // than reusing the value captured when the dialog was built.
                        val option = options.getOrNull(which) ?: return@setSingleChoiceItems
                        val current = activity.bitrate

                        // Choosing the quality that is already active just closes the dialog
                        // without a reload.
                        val unchanged = if (option.maxBitrate <= 0) {
                            current <= 0L
                        } else {
                            option.maxBitrate == current
                        }

                        if (unchanged) {
                            dialog.dismiss()
                            return@setSingleChoiceItems
                        }

                        Log.d("LIBVLC_PLAYER", "User manually changed quality to ${option.label}, triggering server-side transcode")

                        if (activity.isOffline) {
                            Toast.makeText(activity, "Quality selection not available in offline mode", Toast.LENGTH_SHORT).show()
                            dialog.dismiss()
                            return@setSingleChoiceItems
                        }

                        val currentItem = activity.currentItem
                        if (currentItem != null) {
                            // The view model is given the chosen cap and height together with two
                            // callbacks. One finishes the player when the manual server path is
                            // chosen, and the other lets the view model consume the activity's
                            // transcode-completion state.
                            activity.getViewModel().setQuality(
                                bitrate = option.maxBitrate,
                                maxHeight = option.maxHeight,
                                routeThroughServer = false,  // Quality changes are local-only
                                currentItem = currentItem,
                                onManualServerSelected = {
                                    activity.finish()
                                },
                                consumeTranscodeCompletionChecker = {
                                    activity.consumeTranscodeCompletion()
                                }
                            )
                        } else {
                            // Without a current item there is nothing to transcode, so the
                            // activity's own quality dialog is shown instead.
                            activity.showQualityDialog()
                        }
                        dialog.dismiss()
                    }
                    .show()
            }
            6 -> {
                // Picture-in-picture needs API 26 (O). On older devices this branch does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.enterPictureInPicture()
                }
            }
            7 -> {
                val mp = activity.mediaPlayer ?: return
                // The player's state decides the direction, so the same control both pauses and
                // resumes. With no player the tap is ignored.
                if (mp.isPlaying) mp.pause() else mp.play()
            }
            8 -> {
                val item = activity.currentItem
                // The current item is passed so the activity can work out what comes after it.
                // With no item the tap is ignored.
                if (item != null) activity.playNextItem(item)
            }
            else -> {
                val mp = activity.mediaPlayer
                if (mp != null) {
                    val time = mp.time
                    val now = System.currentTimeMillis()
                    // A press more than 10 s in restarts the episode; a second press within 2 s goes to the previous one
                    if (time > 10_000L && now - activity.lastRestartTime > 2000) {
                        mp.setTime(0L)
                        activity.lastRestartTime = now
                        Toast.makeText(activity, "Restarting episode", Toast.LENGTH_SHORT).show()
                    } else {
                        val item = activity.currentItem
                        if (item != null) {
                            // Offline, there is no server to fetch the previous item from, so only
                            // a toast is shown.
                            if (activity.isOffline) {
                                Toast.makeText(
                                    activity,
                                    "Previous video not available in offline mode",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // This uses the same two callbacks as the quality change: finish
                                // the player when the manual server path is chosen, and let the
                                // view model consume the transcode-completion state.
                                activity.getViewModel().loadAndPlayPreviousItem(
                                    currentItem = item,
                                    consumeTranscodeCompletionChecker = {
                                        activity.consumeTranscodeCompletion()
                                    },
                                    onManualServerSelected = {
                                        activity.finish()
                                    },
                                )
                            }
                        }
                        // Clearing the timestamp means the next press made more than 10 s into
                        // playback restarts again instead of skipping back.
                        activity.lastRestartTime = 0L
                    }
                }
            }
        }
    }

    /**
     * Builds the subtitle style dialog from a layout. Every spinner or slider change goes straight
     * to the view model as a live preview, and both buttons only dismiss, so changes already made
     * stay applied whichever button is pressed.
     */
    private fun showSubtitleSettingsDialog() {
        val dialogLayout = LayoutInflater.from(activity).inflate(R.layout.subtitle_settings_dialog, null)

        val btnCancel = dialogLayout.findViewById<MaterialButton>(R.id.btnCancel)
        val btnOk = dialogLayout.findViewById<MaterialButton>(R.id.btnOk)
        val fontColorSpinner = dialogLayout.findViewById<Spinner>(R.id.fontColorSpinner)
        val bgColorSpinner = dialogLayout.findViewById<Spinner>(R.id.bgColorSpinner)
        val fontFamilySpinner = dialogLayout.findViewById<Spinner>(R.id.fontFamilySpinner)
        val fontSizeSlider = dialogLayout.findViewById<Slider>(R.id.fontSizeSlider)

        // Font colors
        val fontColorAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.fontColors.map { it.second })
        fontColorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        fontColorSpinner.adapter = fontColorAdapter

        // Background colors
        val bgColorAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.backgroundColors.map { it.second })
        bgColorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        bgColorSpinner.adapter = bgColorAdapter

        // Font family
        val fontFamilyAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, listOf("Vazir", "Yekan"))
        fontFamilyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        fontFamilySpinner.adapter = fontFamilyAdapter

        // Load current values
        fontSizeSlider.value = (activity.getViewModel().subtitleFontSize.value ?: 24f)
        val currentFontColor = activity.getViewModel().subtitleColor.value
        // If the current color is not in the list, indexOfFirst gives -1, which is raised to 0 so
        // the first entry is selected.
        fontColorSpinner.setSelection(activity.fontColors.indexOfFirst { it.first == currentFontColor }.coerceAtLeast(0))

        val currentBgColor = activity.getViewModel().subtitleBackgroundColor.value
        bgColorSpinner.setSelection(activity.backgroundColors.indexOfFirst { it.first == currentBgColor }.coerceAtLeast(0))

        val currentFontFamily = activity.getViewModel().subtitleFont.value ?: 0
        // The stored family value is used directly as the spinner position, with 0 when unset.
        fontFamilySpinner.setSelection(currentFontFamily)

        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(dialogLayout)
            .create()

        dialog.show()

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        // Live preview listeners
        fontFamilySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                activity.getViewModel().setSubtitleFontFamily(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        fontColorSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The list position is turned back into the color value through the same pair list
                // that filled the adapter.
                activity.getViewModel().setFontColor(activity.fontColors[position].first)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        bgColorSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                activity.getViewModel().setBackgroundColor(activity.backgroundColors[position].first)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Only user drags are sent on, so setting the value in code does not write back. The float
        // is truncated, so 24.7 is sent as 24.
        fontSizeSlider.addOnChangeListener { slider, value, fromUser ->
            if (fromUser) {
                activity.getViewModel().setSubtitleTextSize(value.toInt())
            }
        }
    }
}
