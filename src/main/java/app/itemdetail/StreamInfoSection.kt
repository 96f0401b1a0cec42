/*
 * Renders the technical fields of one media stream as labelled rows inside an InfoSection. A
 * private composable picks a field list by stream kind, and each public wrapper at the end fixes
 * one kind, so the caller chooses the layout by which wrapper it calls. Every row is optional: a
 * null field is skipped, so a sparse stream gives a short section. The file annotations put these
 * top-level functions in the JVM facade class DialogsKt, which JvmMultifileClass lets several
 * source files share.
 */
@file:JvmMultifileClass
@file:JvmName("DialogsKt")

package app.itemdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.InfoSection
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.items.MediaStream

/**
 * Chooses which branch of the when in StreamInfoSection runs; each value is used by exactly one
 * public wrapper below.
 */
private enum class StreamsType{
    Video, Audio, Subtitle;
}

/**
 * Emits rows in a fixed order per kind, each only when its field is non-null; labels come from
 * string resources, and values are turned into display text here.
 */
@Composable
private fun StreamInfoSection(
    stream: MediaStream,
    kind: StreamsType
) {
    InfoSection {
        when (kind) {
            StreamsType.Video -> {
                stream.displayTitle?.let { showInfoRow(stringResource(R.string.title), it) }
                stream.codec?.let { showInfoRow(stringResource(R.string.codec), it.uppercase()) }
                stream.codecTag?.let { showInfoRow(stringResource(R.string.codec_tag), it) }
                // Booleans become the localized yes or no strings rather than true or false.
                stream.isAVC?.let { showInfoRow(stringResource(R.string.avc), if (it) stringResource(R.string.yes) else stringResource(R.string.no)) }
                stream.profile?.let { showInfoRow(stringResource(R.string.profile), it) }
                // The level is converted with toInt before display, so it shows with no decimal
                // part.
                stream.level?.let { showInfoRow(stringResource(R.string.level), it.toInt().toString()) }

                // Resolution needs both dimensions; if either is null no row appears. A width of
                // 1920 and a height of 1080 show as "1920x1080".
                if (stream.width != null && stream.height != null) {
                    showInfoRow(stringResource(R.string.resolution), "${stream.width}x${stream.height}")
                }

                stream.aspectRatio?.let { showInfoRow(stringResource(R.string.aspect_ratio), it) }
                stream.isAnamorphic?.let { showInfoRow(stringResource(R.string.anamorphic), if (it) stringResource(R.string.yes) else stringResource(R.string.no)) }
                stream.isInterlaced?.let { showInfoRow(stringResource(R.string.interlaced), if (it) stringResource(R.string.yes) else stringResource(R.string.no)) }
                // Shows six decimal places, so 23.976 becomes "23.976000". String.format uses the
                // default locale, so the decimal separator can be a comma.
                stream.realFrameRate?.let { showInfoRow(stringResource(R.string.frame_rate), "%.6f".format(it.toDouble())) }
                // Integer division truncates: a bit rate of 8,500,999 shows as "8500 kbps", and
                // anything under 1000 shows as "0 kbps".
                stream.bitRate?.let { showInfoRow(stringResource(R.string.bitrate), "${it.toInt() / 1000} kbps") }
                stream.bitDepth?.let { showInfoRow(stringResource(R.string.bit_depth), "${it.toInt()} bit") }
                // Kotlin's uppercase() is locale-independent, so "sdr" always becomes "SDR".
                stream.videoRange?.let { showInfoRow(stringResource(R.string.video_range), it.uppercase()) }
                stream.videoRangeType?.let { showInfoRow(stringResource(R.string.video_range_type), it.uppercase()) }
                stream.pixelFormat?.let { showInfoRow(stringResource(R.string.pixel_format), it) }
                stream.refFrames?.let { showInfoRow(stringResource(R.string.ref_frames), it.toInt().toString()) }
                stream.nalLengthSize?.let { showInfoRow(stringResource(R.string.nal_length_size), it) }
            }

            StreamsType.Audio -> {
                stream.displayTitle?.let { showInfoRow(stringResource(R.string.title), it) }
                stream.language?.let { showInfoRow(stringResource(R.string.language), it) }
                stream.codec?.let { showInfoRow(stringResource(R.string.codec), it.uppercase()) }
                stream.codecTag?.let { showInfoRow(stringResource(R.string.codec_tag), it) }
                stream.isAVC?.let { showInfoRow(stringResource(R.string.avc), if (it) stringResource(R.string.yes) else stringResource(R.string.no)) }
                // Unlike the video branch, the audio profile is uppercased before display.
                stream.profile?.let { showInfoRow(stringResource(R.string.profile), it.uppercase()) }
                stream.channelLayout?.let { showInfoRow(stringResource(R.string.channel_layout), it) }
                // A channel count of 6 shows as "6 ch"; the layout row above carries the
                // descriptive name.
                stream.channels?.let { showInfoRow(stringResource(R.string.channels), "${it.toInt()} ch") }
                stream.bitRate?.let { showInfoRow(stringResource(R.string.bitrate), "${it.toInt() / 1000} kbps") }
                // The sample rate stays in hertz with no scaling, so 48000 shows as "48000 Hz".
                stream.sampleRate?.let { showInfoRow(stringResource(R.string.sample_rate), "${it.toInt()} Hz") }
                stream.isDefault?.let { showInfoRow(stringResource(R.string.default_track), if (it) stringResource(R.string.yes) else stringResource(R.string.no)) }
                stream.isForced?.let { showInfoRow(stringResource(R.string.forced_track), if (it) stringResource(R.string.yes) else stringResource(R.string.no)) }
                stream.isExternal?.let { showInfoRow(stringResource(R.string.external_track), if (it) stringResource(R.string.yes) else stringResource(R.string.no)) }
            }

            // Subtitles skip the bitrate and codec tag rows, and add hearing-impaired and path
            // rows.
            StreamsType.Subtitle -> {
                stream.displayTitle?.let { showInfoRow(stringResource(R.string.title), it) }
                stream.language?.let { showInfoRow(stringResource(R.string.language), it) }
                stream.codec?.let { showInfoRow(stringResource(R.string.codec), it.uppercase()) }
                stream.isDefault?.let { showInfoRow(stringResource(R.string.default_track), if (it) stringResource(R.string.yes) else stringResource(R.string.no)) }
                stream.isForced?.let { showInfoRow(stringResource(R.string.forced_track), if (it) stringResource(R.string.yes) else stringResource(R.string.no)) }
                stream.isExternal?.let { showInfoRow(stringResource(R.string.external_track), if (it) stringResource(R.string.yes) else stringResource(R.string.no)) }
                stream.isHearingImpaired?.let {
                    showInfoRow(
                        stringResource(R.string.hearing_impaired),
                        if (it) stringResource(R.string.yes) else stringResource(R.string.no)
                    )
                }
                // Unlike every other row, this label is a literal string, so it reads the same in
                // every locale.
                stream.path?.let { showInfoRow("Path", it) }
            }
        }
    }
}

/** The video fields of [stream], the [index]th stream of its item, as StreamSettingsLambda kind 0 draws them. */
@Composable
fun showStreamTitle(stream: MediaStream, index: Int?) = StreamInfoSection(stream, StreamsType.Video)

/** The audio fields of [stream], the [index]th stream of its item (StreamSettingsLambda kind 1). */
@Composable
fun showStreamDetail(stream: MediaStream, index: Int?) = StreamInfoSection(stream, StreamsType.Audio)

/** The subtitle fields of [stream], the [index]th stream of its item (StreamSettingsLambda's other kinds). */
@Composable
fun showStreamSummary(stream: MediaStream, index: Int?) = StreamInfoSection(stream, StreamsType.Subtitle)
