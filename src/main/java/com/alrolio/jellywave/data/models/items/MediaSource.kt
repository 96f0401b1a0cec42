/*
 * Carries one playable media source's description, filled from JSON through Gson using the
 * PascalCase keys in the SerializedName annotations, and lets Android pass it between components
 * as a Parcelable. The writing method and the creator's reading method must handle the same fields
 * in the same order, because a Parcel is a flat stream with no field names. Nullable numbers and
 * booleans are written as a presence int followed by the value, strings and the string list rely
 * on Parcel's own null handling, and nested attachments, streams and headers are written inline by
 * their own writeToParcel. The creator then reads them back with their own creators.
 */
package com.alrolio.jellywave.data.models.items

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and the Parcel format below keeps the null-versus-present
 * distinction for each one, so a round trip through a Parcel returns an equal data class instance.
 */
data class MediaSource(
    @SerializedName("AnalyzeDurationMs")
    val analyzeDurationMs: Int?,
    @SerializedName("Bitrate")
    val bitrate: Int?,
    @SerializedName("BufferMs")
    val bufferMs: Int?,
    @SerializedName("Container")
    val container: String?,
    @SerializedName("DefaultAudioStreamIndex")
    val defaultAudioStreamIndex: Int?,
    @SerializedName("DefaultSubtitleStreamIndex")
    val defaultSubtitleStreamIndex: Int?,
    @SerializedName("ETag")
    val eTag: String?,
    @SerializedName("EncoderPath")
    val encoderPath: String?,
    @SerializedName("EncoderProtocol")
    val encoderProtocol: String?,
    @SerializedName("FallbackMaxStreamingBitrate")
    val fallbackMaxStreamingBitrate: Int?,
    @SerializedName("Formats")
    val formats: List<String>?,
    @SerializedName("GenPtsInput")
    val genPtsInput: Boolean?,
    @SerializedName("HasSegments")
    val hasSegments: Boolean?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("IgnoreDts")
    val ignoreDts: Boolean?,
    @SerializedName("IgnoreIndex")
    val ignoreIndex: Boolean?,
    @SerializedName("IsInfiniteStream")
    val isInfiniteStream: Boolean?,
    @SerializedName("IsRemote")
    val isRemote: Boolean?,
    @SerializedName("IsoType")
    val isoType: String?,
    @SerializedName("LiveStreamId")
    val liveStreamId: String?,
    @SerializedName("MediaAttachments")
    val mediaAttachments: List<MediaAttachment>?,
    @SerializedName("MediaStreams")
    val mediaStreams: List<MediaStream>?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("OpenToken")
    val openToken: String?,
    @SerializedName("Path")
    val path: String?,
    @SerializedName("Protocol")
    val protocol: String?,
    @SerializedName("ReadAtNativeFramerate")
    val readAtNativeFramerate: Boolean?,
    @SerializedName("RequiredHttpHeaders")
    val requiredHttpHeaders: RequiredHttpHeaders?,
    @SerializedName("RequiresClosing")
    val requiresClosing: Boolean?,
    @SerializedName("RequiresLooping")
    val requiresLooping: Boolean?,
    @SerializedName("RequiresOpening")
    val requiresOpening: Boolean?,
    @SerializedName("RunTimeTicks")
    val runTimeTicks: Long?,
    @SerializedName("Size")
    val size: Long?,
    @SerializedName("SupportsDirectPlay")
    val supportsDirectPlay: Boolean?,
    @SerializedName("SupportsDirectStream")
    val supportsDirectStream: Boolean?,
    @SerializedName("SupportsProbing")
    val supportsProbing: Boolean?,
    @SerializedName("SupportsTranscoding")
    val supportsTranscoding: Boolean?,
    @SerializedName("Timestamp")
    val timestamp: String?,
    @SerializedName("TranscodingContainer")
    val transcodingContainer: String?,
    @SerializedName("TranscodingSubProtocol")
    val transcodingSubProtocol: String?,
    @SerializedName("TranscodingUrl")
    val transcodingUrl: String?,
    @SerializedName("Type")
    val type: String?,
    @SerializedName("UseMostCompatibleTranscodingProfile")
    val useMostCompatibleTranscodingProfile: Boolean?,
    @SerializedName("Video3DFormat")
    val video3DFormat: String?,
    @SerializedName("VideoType")
    val videoType: String?,
) : Parcelable {
    // Android finds the creator through a static field that must be named exactly CREATOR, which
    // is why it sits in the companion object.
    companion object {
        /**
         * The suppression is needed because CREATOR is reached by the Parcel machinery rather than
         * by Kotlin code. The JvmField annotation exposes it as a plain static field instead of a
         * getter.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MediaSource> =
            object : Parcelable.Creator<MediaSource> {
                // Reads fields in exactly the order writeToParcel writes them. If one read is
                // skipped or added, every later value is taken from the wrong bytes. That does not
                // necessarily fail loudly and can silently produce a garbled object.
                override fun createFromParcel(parcel: Parcel): MediaSource {
                    // The first readInt is the presence flag. The second read runs only when the
                    // flag is nonzero, so a null consumes one int. For example, the stream [1,
                    // 8000000] gives 8000000, while [0] gives null and leaves the next int for
                    // bitrate.
                    val analyzeDurationMs = if (parcel.readInt() == 0) null else parcel.readInt()
                    val bitrate = if (parcel.readInt() == 0) null else parcel.readInt()
                    val bufferMs = if (parcel.readInt() == 0) null else parcel.readInt()
                    // Strings carry no separate flag because readString returns null for a string
                    // that writeString received as null.
                    val container = parcel.readString()
                    val defaultAudioStreamIndex = if (parcel.readInt() == 0) null else parcel.readInt()
                    val defaultSubtitleStreamIndex = if (parcel.readInt() == 0) null else parcel.readInt()
                    val eTag = parcel.readString()
                    val encoderPath = parcel.readString()
                    val encoderProtocol = parcel.readString()
                    val fallbackMaxStreamingBitrate = if (parcel.readInt() == 0) null else parcel.readInt()
                    // The string list also has no presence flag, because createStringArrayList
                    // returns null when writeStringList was given a null list.
                    val formats = parcel.createStringArrayList()
                    // Booleans use two ints: the presence flag, then 1 or 0. Any nonzero second
                    // int reads as true, so [1, 0] gives false, [1, 1] gives true and [0] gives
                    // null.
                    val genPtsInput = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val hasSegments = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val id = parcel.readString()
                    val ignoreDts = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val ignoreIndex = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val isInfiniteStream = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val isRemote = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val isoType = parcel.readString()
                    val liveStreamId = parcel.readString()
                    // A list is read as a presence flag, an element count, and then that many
                    // elements back to back. Each element is decoded by MediaAttachment's creator,
                    // which must consume exactly what MediaAttachment.writeToParcel wrote, or the
                    // next element starts at the wrong position.
                    val mediaAttachments = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val localSize = parcel.readInt()
                        // The list is sized from the count so it does not regrow. A count of 0
                        // yields an empty list, which stays distinct from the null produced by a
                        // zero flag.
                        val localList = ArrayList<MediaAttachment>(localSize)
                        for (index in 0..<localSize) {
                            localList.add(MediaAttachment.CREATOR.createFromParcel(parcel))
                        }
                        localList
                    }
                    val mediaStreams = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val localSize = parcel.readInt()
                        val localList = ArrayList<MediaStream>(localSize)
                        for (index in 0..<localSize) {
                            // MediaStream elements follow the same count-then-inline layout, so
                            // MediaStream's creator and writer must agree with each other for the
                            // rest of this stream to line up.
                            localList.add(MediaStream.CREATOR.createFromParcel(parcel))
                        }
                        localList
                    }
                    val name = parcel.readString()
                    val openToken = parcel.readString()
                    val path = parcel.readString()
                    val protocol = parcel.readString()
                    val readAtNativeFramerate = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    // The headers object is read inline with the creator that parcelableCreator
                    // looks up for RequiredHttpHeaders. This matches the writer, which stores only
                    // a presence flag and then the object's own fields, with no class name.
                    val requiredHttpHeaders = if (parcel.readInt() == 0) null else parcelableCreator<RequiredHttpHeaders>().createFromParcel(parcel)
                    val requiresClosing = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val requiresLooping = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val requiresOpening = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    // The flag is an int, but the value that follows is read as a 64-bit long. The
                    // writer must use writeLong here to keep the widths in step.
                    val runTimeTicks = if (parcel.readInt() == 0) null else parcel.readLong()
                    val size = if (parcel.readInt() == 0) null else parcel.readLong()
                    val supportsDirectPlay = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val supportsDirectStream = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val supportsProbing = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val supportsTranscoding = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val timestamp = parcel.readString()
                    val transcodingContainer = parcel.readString()
                    val transcodingSubProtocol = parcel.readString()
                    val transcodingUrl = parcel.readString()
                    val type = parcel.readString()
                    val useMostCompatibleTranscodingProfile = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val video3DFormat = parcel.readString()
                    val videoType = parcel.readString()

                    // Arguments are passed by position in declaration order. Swapping two values
                    // of the same type, such as two adjacent strings, would still compile but
                    // would put data in the wrong properties.
                    return MediaSource(
                        analyzeDurationMs,
                        bitrate,
                        bufferMs,
                        container,
                        defaultAudioStreamIndex,
                        defaultSubtitleStreamIndex,
                        eTag,
                        encoderPath,
                        encoderProtocol,
                        fallbackMaxStreamingBitrate,
                        formats,
                        genPtsInput,
                        hasSegments,
                        id,
                        ignoreDts,
                        ignoreIndex,
                        isInfiniteStream,
                        isRemote,
                        isoType,
                        liveStreamId,
                        mediaAttachments,
                        mediaStreams,
                        name,
                        openToken,
                        path,
                        protocol,
                        readAtNativeFramerate,
                        requiredHttpHeaders,
                        requiresClosing,
                        requiresLooping,
                        requiresOpening,
                        runTimeTicks,
                        size,
                        supportsDirectPlay,
                        supportsDirectStream,
                        supportsProbing,
                        supportsTranscoding,
                        timestamp,
                        transcodingContainer,
                        transcodingSubProtocol,
                        transcodingUrl,
                        type,
                        useMostCompatibleTranscodingProfile,
                        video3DFormat,
                        videoType,
                    )
                }

                // Returns an array of the requested length with every slot null, for callers that
                // unparcel arrays of MediaSource.
                override fun newArray(size: Int): Array<MediaSource?> = arrayOfNulls(size)
            }
    }

    // Zero marks the contents as holding no special objects such as file descriptors. Nothing
    // written below includes one.
    override fun describeContents(): Int = 0

    // Each nullable non-string value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // This is the first field of the layout, and createFromParcel reads it first. Any new
        // property has to be written and read at the same position in both methods.
        if (analyzeDurationMs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(analyzeDurationMs)
        }
        if (bitrate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bitrate)
        }
        if (bufferMs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bufferMs)
        }
        // Null strings are passed straight to writeString, which records the null itself, so no
        // presence flag is written.
        dest.writeString(container)
        if (defaultAudioStreamIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(defaultAudioStreamIndex)
        }
        if (defaultSubtitleStreamIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(defaultSubtitleStreamIndex)
        }
        dest.writeString(eTag)
        dest.writeString(encoderPath)
        dest.writeString(encoderProtocol)
        if (fallbackMaxStreamingBitrate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fallbackMaxStreamingBitrate)
        }
        // A null list goes directly to writeStringList, which encodes the null so that
        // createStringArrayList can restore it.
        dest.writeStringList(formats)
        if (genPtsInput == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // True is written as 1 and false as 0 after the presence flag, matching the nonzero
            // test on the reading side.
            dest.writeInt(
                if (genPtsInput) {
                    1
                } else {
                    0
                },
            )
        }
        if (hasSegments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (hasSegments) {
                    1
                } else {
                    0
                },
            )
        }
        dest.writeString(id)
        if (ignoreDts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (ignoreDts) {
                    1
                } else {
                    0
                },
            )
        }
        if (ignoreIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (ignoreIndex) {
                    1
                } else {
                    0
                },
            )
        }
        if (isInfiniteStream == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (isInfiniteStream) {
                    1
                } else {
                    0
                },
            )
        }
        if (isRemote == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (isRemote) {
                    1
                } else {
                    0
                },
            )
        }
        dest.writeString(isoType)
        dest.writeString(liveStreamId)
        if (mediaAttachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the elements so the reader knows how many element creators to
            // call.
            dest.writeInt(mediaAttachments.size)
            for (index in mediaAttachments.indices) {
                // Each attachment writes its own fields with the same flags and no per-element
                // null marker. This relies on the list holding only non-null elements, as its type
                // requires.
                mediaAttachments[index].writeToParcel(dest, flags)
            }
        }
        if (mediaStreams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mediaStreams.size)
            for (index in mediaStreams.indices) {
                // Streams are written the same way, count first and then each element's own
                // fields, in list order.
                mediaStreams[index].writeToParcel(dest, flags)
            }
        }
        dest.writeString(name)
        dest.writeString(openToken)
        dest.writeString(path)
        dest.writeString(protocol)
        if (readAtNativeFramerate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (readAtNativeFramerate) {
                    1
                } else {
                    0
                },
            )
        }
        if (requiredHttpHeaders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the flag and the object's fields are written, not its class. The reader must
            // already know the type, which is why createFromParcel uses the RequiredHttpHeaders
            // creator directly.
            requiredHttpHeaders.writeToParcel(dest, flags)
        }
        if (requiresClosing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (requiresClosing) {
                    1
                } else {
                    0
                },
            )
        }
        if (requiresLooping == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (requiresLooping) {
                    1
                } else {
                    0
                },
            )
        }
        if (requiresOpening == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (requiresOpening) {
                    1
                } else {
                    0
                },
            )
        }
        if (runTimeTicks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The value is written as a long after an int flag, mirroring the readLong in
            // createFromParcel. For example, a present value produces [1] followed by one 64-bit
            // value.
            dest.writeLong(runTimeTicks)
        }
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size uses the same int flag and long value layout as runTimeTicks.
            dest.writeLong(size)
        }
        if (supportsDirectPlay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (supportsDirectPlay) {
                    1
                } else {
                    0
                },
            )
        }
        if (supportsDirectStream == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (supportsDirectStream) {
                    1
                } else {
                    0
                },
            )
        }
        if (supportsProbing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (supportsProbing) {
                    1
                } else {
                    0
                },
            )
        }
        if (supportsTranscoding == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (supportsTranscoding) {
                    1
                } else {
                    0
                },
            )
        }
        dest.writeString(timestamp)
        dest.writeString(transcodingContainer)
        dest.writeString(transcodingSubProtocol)
        dest.writeString(transcodingUrl)
        dest.writeString(type)
        if (useMostCompatibleTranscodingProfile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                if (useMostCompatibleTranscodingProfile) {
                    1
                } else {
                    0
                },
            )
        }
        dest.writeString(video3DFormat)
        // This is the last value in the stream. A field appended after it must also be read last
        // in createFromParcel, just before the constructor call.
        dest.writeString(videoType)
    }
}
