/*
 * Carries one item record that Gson fills from JSON, whose key for each property is named by
 * @SerializedName, and lets that record travel inside an Android Parcel. writeToParcel flattens
 * every property into the parcel in constructor order. The nested Creator's createFromParcel reads
 * them back in exactly that order into locals, then hands them positionally to the constructor.
 * Nullable numbers, booleans and nested objects are framed by an int presence flag, strings and
 * string lists use Parcel's own null encoding, and lists of nested objects carry a flag and a
 * count before their elements. The static CREATOR field is where Android's Parcel finds the
 * Creator.
 */
package com.alrolio.jellywave.data.models.items

import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Item(
    @SerializedName("AirDays")
    val airDays: List<String>?,
    @SerializedName("AirTime")
    val airTime: String?,
    @SerializedName("AirsAfterSeasonNumber")
    val airsAfterSeasonNumber: Int?,
    @SerializedName("AirsBeforeEpisodeNumber")
    val airsBeforeEpisodeNumber: Int?,
    @SerializedName("AirsBeforeSeasonNumber")
    val airsBeforeSeasonNumber: Int?,
    @SerializedName("Album")
    val album: String?,
    @SerializedName("AlbumArtist")
    val albumArtist: String?,
    @SerializedName("AlbumArtists")
    val albumArtists: List<AlbumArtist>?,
    @SerializedName("AlbumCount")
    val albumCount: Int?,
    @SerializedName("AlbumId")
    val albumId: String?,
    @SerializedName("AlbumPrimaryImageTag")
    val albumPrimaryImageTag: String?,
    @SerializedName("Altitude")
    val altitude: Double?,
    @SerializedName("Aperture")
    val aperture: Double?,
    @SerializedName("ArtistCount")
    val artistCount: Int?,
    @SerializedName("ArtistItems")
    val artistItems: List<ArtistItem>?,
    @SerializedName("Artists")
    val artists: List<String>?,
    @SerializedName("AspectRatio")
    val aspectRatio: String?,
    @SerializedName("Audio")
    val audio: String?,
    @SerializedName("BackdropImageTags")
    val backdropImageTags: List<String>?,
    @SerializedName("CameraMake")
    val cameraMake: String?,
    @SerializedName("CameraModel")
    val cameraModel: String?,
    @SerializedName("CanDelete")
    val canDelete: Boolean?,
    @SerializedName("CanDownload")
    val canDownload: Boolean?,
    @SerializedName("ChannelId")
    val channelId: String?,
    @SerializedName("ChannelName")
    val channelName: String?,
    @SerializedName("ChannelNumber")
    val channelNumber: String?,
    @SerializedName("ChannelPrimaryImageTag")
    val channelPrimaryImageTag: String?,
    @SerializedName("ChannelType")
    val channelType: String?,
    @SerializedName("Chapters")
    val chapters: List<Chapter>?,
    @SerializedName("ChildCount")
    val childCount: Int?,
    @SerializedName("CollectionType")
    val collectionType: CollectionType?,
    @SerializedName("CommunityRating")
    val communityRating: Float?,
    @SerializedName("CompletionPercentage")
    val completionPercentage: Int?,
    @SerializedName("Container")
    val container: String?,
    @SerializedName("CriticRating")
    val criticRating: Int?,
    @SerializedName("CumulativeRunTimeTicks")
    val cumulativeRunTimeTicks: Long?,
    @SerializedName("CurrentProgram")
    val currentProgram: CurrentProgram?,
    @SerializedName("CustomRating")
    val customRating: String?,
    @SerializedName("DateCreated")
    val dateCreated: String?,
    @SerializedName("DateLastMediaAdded")
    val dateLastMediaAdded: String?,
    @SerializedName("DisplayOrder")
    val displayOrder: String?,
    @SerializedName("DisplayPreferencesId")
    val displayPreferencesId: String?,
    @SerializedName("EnableMediaSourceDisplay")
    val enableMediaSourceDisplay: Boolean?,
    @SerializedName("EndDate")
    val endDate: String?,
    @SerializedName("EpisodeCount")
    val episodeCount: Int?,
    @SerializedName("EpisodeTitle")
    val episodeTitle: String?,
    @SerializedName("Etag")
    val etag: String?,
    @SerializedName("ExposureTime")
    val exposureTime: Double?,
    @SerializedName("ExternalUrls")
    val externalUrls: List<ExternalUrl>?,
    @SerializedName("ExtraType")
    val extraType: String?,
    @SerializedName("FocalLength")
    val focalLength: Double?,
    @SerializedName("ForcedSortName")
    val forcedSortName: String?,
    @SerializedName("GenreItems")
    val genreItems: List<GenreItem>?,
    @SerializedName("Genres")
    val genres: List<String>?,
    @SerializedName("HasLyrics")
    val hasLyrics: Boolean?,
    @SerializedName("HasSubtitles")
    val hasSubtitles: Boolean?,
    @SerializedName("Height")
    val height: Int?,
    @SerializedName("Id")
    val id: String,
    @SerializedName("ImageBlurHashes")
    val imageBlurHashes: ImageBlurHashes?,
    @SerializedName("ImageOrientation")
    val imageOrientation: String?,
    @SerializedName("ImageTags")
    val imageTags: ImageTags?,
    @SerializedName("IndexNumber")
    val indexNumber: Int?,
    @SerializedName("IndexNumberEnd")
    val indexNumberEnd: Int?,
    @SerializedName("IsFolder")
    val isFolder: Boolean?,
    @SerializedName("IsHD")
    val isHD: Boolean?,
    @SerializedName("IsKids")
    val isKids: Boolean?,
    @SerializedName("IsLive")
    val isLive: Boolean?,
    @SerializedName("IsMovie")
    val isMovie: Boolean?,
    @SerializedName("IsNews")
    val isNews: Boolean?,
    @SerializedName("IsPlaceHolder")
    val isPlaceHolder: Boolean?,
    @SerializedName("IsPremiere")
    val isPremiere: Boolean?,
    @SerializedName("IsRepeat")
    val isRepeat: Boolean?,
    @SerializedName("IsSeries")
    val isSeries: Boolean?,
    @SerializedName("IsSports")
    val isSports: Boolean?,
    @SerializedName("IsoSpeedRating")
    val isoSpeedRating: Int?,
    @SerializedName("IsoType")
    val isoType: String?,
    @SerializedName("Latitude")
    val latitude: Double?,
    @SerializedName("LocalTrailerCount")
    val localTrailerCount: Int?,
    @SerializedName("LocationType")
    val locationType: String?,
    @SerializedName("LockData")
    val lockData: Boolean?,
    @SerializedName("LockedFields")
    val lockedFields: List<String>?,
    @SerializedName("Longitude")
    val longitude: Double?,
    @SerializedName("MediaSourceCount")
    val mediaSourceCount: Int?,
    @SerializedName("MediaSources")
    val mediaSources: List<MediaSource>?,
    @SerializedName("MediaStreams")
    val mediaStreams: List<MediaStream>?,
    @SerializedName("MediaType")
    val mediaType: String?,
    @SerializedName("MovieCount")
    val movieCount: Int?,
    @SerializedName("MusicVideoCount")
    val musicVideoCount: Int?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("NormalizationGain")
    val normalizationGain: Double?,
    @SerializedName("Number")
    val number: String?,
    @SerializedName("OfficialRating")
    val officialRating: String?,
    @SerializedName("OriginalTitle")
    val originalTitle: String?,
    @SerializedName("Overview")
    val overview: String?,
    @SerializedName("ParentArtImageTag")
    val parentArtImageTag: String?,
    @SerializedName("ParentArtItemId")
    val parentArtItemId: String?,
    @SerializedName("ParentBackdropImageTags")
    val parentBackdropImageTags: List<String>?,
    @SerializedName("ParentBackdropItemId")
    val parentBackdropItemId: String?,
    @SerializedName("ParentId")
    val parentId: String?,
    @SerializedName("ParentIndexNumber")
    val parentIndexNumber: Int?,
    @SerializedName("ParentLogoImageTag")
    val parentLogoImageTag: String?,
    @SerializedName("ParentLogoItemId")
    val parentLogoItemId: String?,
    @SerializedName("ParentPrimaryImageItemId")
    val parentPrimaryImageItemId: String?,
    @SerializedName("ParentPrimaryImageTag")
    val parentPrimaryImageTag: String?,
    @SerializedName("ParentThumbImageTag")
    val parentThumbImageTag: String?,
    @SerializedName("ParentThumbItemId")
    val parentThumbItemId: String?,
    @SerializedName("PartCount")
    val partCount: Int?,
    @SerializedName("Path")
    val path: String?,
    @SerializedName("People")
    val people: List<People>?,
    @SerializedName("PlayAccess")
    val playAccess: String?,
    @SerializedName("PlaylistItemId")
    val playlistItemId: String?,
    @SerializedName("PreferredMetadataCountryCode")
    val preferredMetadataCountryCode: String?,
    @SerializedName("PreferredMetadataLanguage")
    val preferredMetadataLanguage: String?,
    @SerializedName("PremiereDate")
    val premiereDate: String?,
    @SerializedName("PrimaryImageAspectRatio")
    val primaryImageAspectRatio: Double?,
    @SerializedName("ProductionLocations")
    val productionLocations: List<String>?,
    @SerializedName("ProductionYear")
    val productionYear: Int?,
    @SerializedName("ProgramCount")
    val programCount: Int?,
    @SerializedName("ProgramId")
    val programId: String?,
    @SerializedName("ProviderIds")
    val providerIds: ProviderIds?,
    @SerializedName("RecursiveItemCount")
    val recursiveItemCount: Int?,
    @SerializedName("RemoteTrailers")
    val remoteTrailers: List<RemoteTrailer>?,
    @SerializedName("RunTimeTicks")
    val runTimeTicks: Long?,
    @SerializedName("ScreenshotImageTags")
    val screenshotImageTags: List<String>?,
    @SerializedName("SeasonId")
    val seasonId: String?,
    @SerializedName("SeasonName")
    val seasonName: String?,
    @SerializedName("SeriesCount")
    val seriesCount: Int?,
    @SerializedName("SeriesId")
    val seriesId: String?,
    @SerializedName("SeriesName")
    val seriesName: String?,
    @SerializedName("SeriesPrimaryImageTag")
    val seriesPrimaryImageTag: String?,
    @SerializedName("SeriesStudio")
    val seriesStudio: String?,
    @SerializedName("SeriesThumbImageTag")
    val seriesThumbImageTag: String?,
    @SerializedName("SeriesTimerId")
    val seriesTimerId: String?,
    @SerializedName("ServerId")
    val serverId: String?,
    @SerializedName("ShutterSpeed")
    val shutterSpeed: Double?,
    @SerializedName("Software")
    val software: String?,
    @SerializedName("SongCount")
    val songCount: Int?,
    @SerializedName("SortName")
    val sortName: String?,
    @SerializedName("SourceType")
    val sourceType: String?,
    @SerializedName("SpecialFeatureCount")
    val specialFeatureCount: Int?,
    @SerializedName("StartDate")
    val startDate: String?,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("Studios")
    val studios: List<Studio>?,
    @SerializedName("Taglines")
    val taglines: List<String>?,
    @SerializedName("Tags")
    val tags: List<String>?,
    @SerializedName("TimerId")
    val timerId: String?,
    @SerializedName("TrailerCount")
    val trailerCount: Int?,
    @SerializedName("Trickplay")
    val trickPlay: Trickplay?,
    @SerializedName("Type")
    var type: String?,
    @SerializedName("UserData")
    val userData: UserData?,
    @SerializedName("Video3DFormat")
    val video3DFormat: String?,
    @SerializedName("VideoType")
    val videoType: String?,
    @SerializedName("Width")
    val width: Int?
) : Parcelable {
    // Returns 0, reporting no special content such as file descriptors for this object. The nested
    // parcelables written below are not asked for their own describeContents values, so nothing
    // from them is folded into this result.
    override fun describeContents(): Int = 0

    // The parcel stores no keys or field names, only values one after another, so this order is
    // the format. Creator.createFromParcel must read the same kinds of value in the same sequence.
    // Adding, removing or reordering a write without the matching read shifts every later value,
    // which either corrupts the rebuilt Item or makes a later read throw. flags is passed
    // unchanged to each nested writeToParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList encodes a null list differently from an empty one, so string lists get
        // no presence flag here. The matching createStringArrayList gives back null for a null
        // list and a new ArrayList otherwise, so an empty list stays empty rather than becoming
        // null.
        dest.writeStringList(airDays)
        // writeString also encodes null by itself, so plain String? properties are written with no
        // flag, and readString on the other side returns null for them.
        dest.writeString(airTime)
        // Nullable Int framing: null writes a single int 0, while a value such as 3 writes 1 and
        // then 3, two ints in total. The reader inspects the first int and reads the second only
        // when the first is nonzero, so the two sides stay aligned in both cases.
        if (airsAfterSeasonNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The smart cast from Int? to Int is allowed because airsAfterSeasonNumber is a val
            // that was checked just above. The same holds for every flagged property in this
            // method, since the only var, type, is a String and needs no cast.
            dest.writeInt(airsAfterSeasonNumber)
        }
        if (airsBeforeEpisodeNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(airsBeforeEpisodeNumber)
        }
        if (airsBeforeSeasonNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(airsBeforeSeasonNumber)
        }
        // album and albumArtist are both String? and are written back to back, as are many string
        // neighbours below. If one side swapped them without the other, nothing would fail; the
        // two values would quietly trade places in the rebuilt Item.
        dest.writeString(album)
        dest.writeString(albumArtist)
        // A list of nested parcelables is framed as flag, count, then each element's own output
        // back to back. For example, two AlbumArtist entries write 1, 2 and then the two bodies;
        // an empty list writes 1, 0 and no bodies, and it is read back as an empty list, not null.
        if (albumArtists == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(albumArtists.size)
            for (p in albumArtists) {
                // Each element is written with its own writeToParcel rather than writeParcelable,
                // so no class name is stored. The reader must therefore already know the element
                // type and use a creator for exactly that type.
                p.writeToParcel(dest, flags)
            }
        }
        if (albumCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(albumCount)
        }
        // albumId and albumPrimaryImageTag follow the albumCount block; on the read side they must
        // also come after albumCount's flag and value, not before.
        dest.writeString(albumId)
        dest.writeString(albumPrimaryImageTag)
        // A nullable Double uses an int flag followed by a double, not a double flag. For example,
        // null writes only 0, while 12.5 writes the int 1 and then the double 12.5.
        if (altitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(altitude)
        }
        if (aperture == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(aperture)
        }
        if (artistCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(artistCount)
        }
        // artistItems is a list of nested objects framed like albumArtists, while the very next
        // property, artists, is a plain string list with no separate flag. The two encodings
        // differ, so they cannot be exchanged on one side only.
        if (artistItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(artistItems.size)
            for (p in artistItems) {
                p.writeToParcel(dest, flags)
            }
        }
        // artists, aspectRatio, audio, backdropImageTags, cameraMake and cameraModel alternate
        // between string lists and strings. Each must be read with createStringArrayList or
        // readString to match how it was written here.
        dest.writeStringList(artists)
        dest.writeString(aspectRatio)
        dest.writeString(audio)
        dest.writeStringList(backdropImageTags)
        dest.writeString(cameraMake)
        dest.writeString(cameraModel)
        // Three states fit in at most two ints. null writes 0, true writes 1 and then 1, and false
        // writes 1 and then 0. The leading flag is what keeps false apart from null, which a
        // single int could not do.
        if (canDelete == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canDelete) 1 else 0)
        }
        if (canDownload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canDownload) 1 else 0)
        }
        // Five channel strings in a row share the same type. Their order must match the five
        // readString calls in createFromParcel one for one, because a mismatch would move values
        // between fields without any error.
        dest.writeString(channelId)
        dest.writeString(channelName)
        dest.writeString(channelNumber)
        dest.writeString(channelPrimaryImageTag)
        dest.writeString(channelType)
        // chapters follows the same flag, count and bodies layout as the other nested lists. On
        // the read side it is rebuilt through Chapter.CREATOR rather than parcelableCreator, but
        // the bytes consumed must be exactly what each Chapter's writeToParcel emits.
        if (chapters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chapters.size)
            for (p in chapters) {
                p.writeToParcel(dest, flags)
            }
        }
        if (childCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(childCount)
        }
        // A single nested object gets only the presence flag, followed by its own fields inline.
        // Its length is not recorded, so if the reader's creator consumes more or fewer values
        // than this writeToParcel produced, every later Item field is misread.
        if (collectionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            collectionType.writeToParcel(dest, flags)
        }
        // communityRating keeps Float width: writeFloat here pairs with readFloat in the reader.
        // Switching only one side to a double would change how much is read and misalign
        // everything that follows. For example, 7.5 writes the int 1 and then the float 7.5.
        if (communityRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(communityRating)
        }
        if (completionPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(completionPercentage)
        }
        dest.writeString(container)
        if (criticRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(criticRating)
        }
        // A nullable Long pairs writeLong with readLong. For example, a value of 1000 writes the
        // int 1 and then the long 1000; null writes just 0.
        if (cumulativeRunTimeTicks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(cumulativeRunTimeTicks)
        }
        // currentProgram is another single nested object and is read back through
        // CurrentProgram.CREATOR at the same position.
        if (currentProgram == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentProgram.writeToParcel(dest, flags)
        }
        // These five date and display strings need no flags. dateCreated and the other date fields
        // stay as raw strings here; nothing in this class parses them.
        dest.writeString(customRating)
        dest.writeString(dateCreated)
        dest.writeString(dateLastMediaAdded)
        dest.writeString(displayOrder)
        dest.writeString(displayPreferencesId)
        if (enableMediaSourceDisplay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enableMediaSourceDisplay) 1 else 0)
        }
        dest.writeString(endDate)
        if (episodeCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(episodeCount)
        }
        dest.writeString(episodeTitle)
        dest.writeString(etag)
        if (exposureTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(exposureTime)
        }
        // externalUrls is a nested list. Its count is taken from externalUrls.size at write time,
        // and the reader relies on that count to know how many ExternalUrl bodies to read.
        if (externalUrls == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(externalUrls.size)
            for (p in externalUrls) {
                p.writeToParcel(dest, flags)
            }
        }
        dest.writeString(extraType)
        if (focalLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(focalLength)
        }
        dest.writeString(forcedSortName)
        if (genreItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(genreItems.size)
            for (p in genreItems) {
                p.writeToParcel(dest, flags)
            }
        }
        // genres is a plain string list, while genreItems just before it is a list of nested
        // objects. Both describe genres, but they are encoded independently and neither is derived
        // from the other.
        dest.writeStringList(genres)
        if (hasLyrics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasLyrics) 1 else 0)
        }
        if (hasSubtitles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasSubtitles) 1 else 0)
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        // id is the only non-null property, so it is written with no flag. writeString accepts it
        // as a String, and the reader applies !! to what it reads back at this same position.
        dest.writeString(id)
        // imageBlurHashes and imageTags are single nested objects with imageOrientation, a plain
        // string, between them. That string must stay between the two object reads on the other
        // side too.
        if (imageBlurHashes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageBlurHashes.writeToParcel(dest, flags)
        }
        dest.writeString(imageOrientation)
        if (imageTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageTags.writeToParcel(dest, flags)
        }
        if (indexNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(indexNumber)
        }
        if (indexNumberEnd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(indexNumberEnd)
        }
        // Eleven nullable booleans, isFolder through isSports, follow in a row. Each consumes one
        // int when null and two when set, so the run takes between 11 and 22 ints depending on the
        // data.
        if (isFolder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFolder) 1 else 0)
        }
        if (isHD == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHD) 1 else 0)
        }
        if (isKids == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isKids) 1 else 0)
        }
        if (isLive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLive) 1 else 0)
        }
        if (isMovie == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMovie) 1 else 0)
        }
        if (isNews == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNews) 1 else 0)
        }
        if (isPlaceHolder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPlaceHolder) 1 else 0)
        }
        if (isPremiere == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPremiere) 1 else 0)
        }
        if (isRepeat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRepeat) 1 else 0)
        }
        if (isSeries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSeries) 1 else 0)
        }
        if (isSports == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSports) 1 else 0)
        }
        if (isoSpeedRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isoSpeedRating)
        }
        dest.writeString(isoType)
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (localTrailerCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(localTrailerCount)
        }
        // locationType sits between localTrailerCount and lockData, and its position must be the
        // same on the read side.
        dest.writeString(locationType)
        if (lockData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (lockData) 1 else 0)
        }
        // lockedFields is a string list; only its writeStringList encoding marks null, so no extra
        // int precedes it.
        dest.writeStringList(lockedFields)
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        // mediaSourceCount is stored independently of the mediaSources list that follows. The list
        // carries its own size, taken from mediaSources.size, and nothing here checks that the two
        // numbers agree.
        if (mediaSourceCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mediaSourceCount)
        }
        // mediaSources and mediaStreams are two nested lists written one after the other, each
        // with its own flag and count. A null first list writes only its 0 flag, and the
        // mediaStreams flag comes right after it.
        if (mediaSources == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mediaSources.size)
            for (p in mediaSources) {
                p.writeToParcel(dest, flags)
            }
        }
        if (mediaStreams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mediaStreams.size)
            for (p in mediaStreams) {
                p.writeToParcel(dest, flags)
            }
        }
        dest.writeString(mediaType)
        if (movieCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(movieCount)
        }
        if (musicVideoCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(musicVideoCount)
        }
        dest.writeString(name)
        // normalizationGain uses the Double framing, with an int flag before the double value.
        if (normalizationGain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(normalizationGain)
        }
        dest.writeString(number)
        dest.writeString(officialRating)
        dest.writeString(originalTitle)
        dest.writeString(overview)
        // From parentArtImageTag on, several strings and one string list follow with no flags.
        // parentBackdropImageTags in the middle is the only list, and it must be read with
        // createStringArrayList at the same position.
        dest.writeString(parentArtImageTag)
        dest.writeString(parentArtItemId)
        dest.writeStringList(parentBackdropImageTags)
        dest.writeString(parentBackdropItemId)
        dest.writeString(parentId)
        if (parentIndexNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentIndexNumber)
        }
        // Six parent image strings in a row are all String?, so their order is only checked by
        // matching readString calls; a swap on one side would silently exchange values.
        dest.writeString(parentLogoImageTag)
        dest.writeString(parentLogoItemId)
        dest.writeString(parentPrimaryImageItemId)
        dest.writeString(parentPrimaryImageTag)
        dest.writeString(parentThumbImageTag)
        dest.writeString(parentThumbItemId)
        if (partCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(partCount)
        }
        dest.writeString(path)
        // people is a nested list read back through People.CREATOR, one body per counted element.
        if (people == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(people.size)
            for (p in people) {
                p.writeToParcel(dest, flags)
            }
        }
        dest.writeString(playAccess)
        dest.writeString(playlistItemId)
        dest.writeString(preferredMetadataCountryCode)
        dest.writeString(preferredMetadataLanguage)
        dest.writeString(premiereDate)
        if (primaryImageAspectRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(primaryImageAspectRatio)
        }
        // productionLocations is a string list with no separate flag, followed by two flagged Int
        // values, productionYear and programCount.
        dest.writeStringList(productionLocations)
        if (productionYear == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productionYear)
        }
        if (programCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(programCount)
        }
        dest.writeString(programId)
        // providerIds is a single nested object. The reader rebuilds it with parcelableCreator, so
        // its writeToParcel output must match what that creator reads.
        if (providerIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            providerIds.writeToParcel(dest, flags)
        }
        if (recursiveItemCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recursiveItemCount)
        }
        if (remoteTrailers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(remoteTrailers.size)
            for (p in remoteTrailers) {
                p.writeToParcel(dest, flags)
            }
        }
        // runTimeTicks is written as a Long like cumulativeRunTimeTicks earlier, with an int flag
        // first.
        if (runTimeTicks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(runTimeTicks)
        }
        dest.writeStringList(screenshotImageTags)
        dest.writeString(seasonId)
        dest.writeString(seasonName)
        if (seriesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seriesCount)
        }
        // Seven series and server strings follow with no flags between them, matched one for one
        // by seven readString calls in the same order.
        dest.writeString(seriesId)
        dest.writeString(seriesName)
        dest.writeString(seriesPrimaryImageTag)
        dest.writeString(seriesStudio)
        dest.writeString(seriesThumbImageTag)
        dest.writeString(seriesTimerId)
        dest.writeString(serverId)
        if (shutterSpeed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(shutterSpeed)
        }
        dest.writeString(software)
        if (songCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(songCount)
        }
        dest.writeString(sortName)
        dest.writeString(sourceType)
        if (specialFeatureCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(specialFeatureCount)
        }
        dest.writeString(startDate)
        dest.writeString(status)
        // studios is the last nested list written. Its elements are rebuilt with
        // parcelableCreator<Studio>() in the reader.
        if (studios == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(studios.size)
            for (p in studios) {
                p.writeToParcel(dest, flags)
            }
        }
        // taglines and tags are two string lists in a row. Each one's own null marker tells the
        // reader whether that list is null or present.
        dest.writeStringList(taglines)
        dest.writeStringList(tags)
        dest.writeString(timerId)
        if (trailerCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trailerCount)
        }
        // trickPlay and userData are single nested objects with the plain string type between
        // them.
        if (trickPlay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            trickPlay.writeToParcel(dest, flags)
        }
        // Because type is a var, the value stored here is whatever it holds when writeToParcel
        // runs, including any reassignment made after construction.
        dest.writeString(type)
        if (userData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userData.writeToParcel(dest, flags)
        }
        dest.writeString(video3DFormat)
        dest.writeString(videoType)
        // width is the last value written. When the reader finishes on it, the parcel position
        // sits right after this Item, which matters when the Item is embedded among other data in
        // a larger parcel.
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
    }

    // Creator is a named nested class with one instance exposed as CREATOR. createFromParcel reads
    // every field into a local first, because each read advances the parcel's position and the
    // constructor needs all of its arguments at once.
    class Creator : Parcelable.Creator<Item> {
        // Nullable values are preceded by a presence flag (0 = null), in the order writeToParcel uses.
        override fun createFromParcel(parcel: Parcel): Item {
            // createStringArrayList mirrors writeStringList and returns either null or an
            // ArrayList, which is passed as the List<String>? parameter.
            val airDays = parcel.createStringArrayList()
            val airTime = parcel.readString()
            // The explicit Int? type lets the if expression produce either null or readInt's Int.
            // The flag test treats any nonzero int as present, not only 1, and the second readInt
            // runs only in that branch.
            val airsAfterSeasonNumber: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val airsBeforeEpisodeNumber: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val airsBeforeSeasonNumber: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val album = parcel.readString()
            val albumArtist = parcel.readString()
            // parcelableCreator from kotlinx.parcelize looks up the CREATOR of AlbumArtist at run
            // time instead of naming the field directly. Other lists below use T.CREATOR instead.
            // Either way, the creator must read exactly what the element's writeToParcel wrote.
            val albumArtists: List<AlbumArtist>? = if (parcel.readInt() == 0) {
                null
            } else {
                // The count read here sets the ArrayList's initial capacity and the number of
                // elements to read. A negative count from a damaged parcel makes the ArrayList
                // constructor throw IllegalArgumentException.
                val size = parcel.readInt()
                val result = ArrayList<AlbumArtist>(size)
                // repeat calls createFromParcel once per element in stored order, so the rebuilt
                // list keeps the writer's order. An empty list runs zero times and yields an empty
                // ArrayList.
                repeat(size) {
                    result.add(parcelableCreator<AlbumArtist>().createFromParcel(parcel))
                }
                result
            }
            val albumCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val albumId = parcel.readString()
            val albumPrimaryImageTag = parcel.readString()
            val altitude: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val aperture: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val artistCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val artistItems: List<ArtistItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<ArtistItem>(size)
                repeat(size) {
                    result.add(parcelableCreator<ArtistItem>().createFromParcel(parcel))
                }
                result
            }
            val artists = parcel.createStringArrayList()
            val aspectRatio = parcel.readString()
            val audio = parcel.readString()
            val backdropImageTags = parcel.createStringArrayList()
            val cameraMake = parcel.readString()
            val cameraModel = parcel.readString()
            // The second int is turned back into a Boolean by comparing it with zero, so any
            // nonzero stored value reads as true. For example, flag 1 followed by 0 gives false,
            // and a lone 0 gives null.
            val canDelete: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val canDownload: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val channelId = parcel.readString()
            val channelName = parcel.readString()
            val channelNumber = parcel.readString()
            val channelPrimaryImageTag = parcel.readString()
            val channelType = parcel.readString()
            // For chapters, the 0 flag gives null; otherwise the count and the bodies follow
            // exactly as in the albumArtists case.
            val chapters: List<Chapter>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<Chapter>(size)
                repeat(size) {
                    // Chapter is read through its CREATOR field directly. It must be the creator
                    // of the same type whose writeToParcel produced each element body.
                    result.add(Chapter.CREATOR.createFromParcel(parcel))
                }
                result
            }
            val childCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // For a single nested object, a nonzero flag means its body follows right away with no
            // count. CollectionType.CREATOR reads that body and leaves the position at the next
            // Item field.
            val collectionType: CollectionType? = if (parcel.readInt() == 0) {
                null
            } else {
                CollectionType.CREATOR.createFromParcel(parcel)
            }
            // readFloat pairs with the writeFloat used for communityRating, which keeps the read
            // width equal to the written width.
            val communityRating: Float? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readFloat()
            }
            val completionPercentage: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val container = parcel.readString()
            val criticRating: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // readLong consumes exactly the long written for cumulativeRunTimeTicks when its flag
            // is set.
            val cumulativeRunTimeTicks: Long? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val currentProgram: CurrentProgram? = if (parcel.readInt() == 0) {
                null
            } else {
                CurrentProgram.CREATOR.createFromParcel(parcel)
            }
            // Five strings are read here in the same order they were written. Because they share
            // one type, the read order alone decides which value lands in which field.
            val customRating = parcel.readString()
            val dateCreated = parcel.readString()
            val dateLastMediaAdded = parcel.readString()
            val displayOrder = parcel.readString()
            val displayPreferencesId = parcel.readString()
            val enableMediaSourceDisplay: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val endDate = parcel.readString()
            val episodeCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val episodeTitle = parcel.readString()
            val etag = parcel.readString()
            val exposureTime: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val externalUrls: List<ExternalUrl>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<ExternalUrl>(size)
                repeat(size) {
                    result.add(ExternalUrl.CREATOR.createFromParcel(parcel))
                }
                result
            }
            val extraType = parcel.readString()
            val focalLength: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val forcedSortName = parcel.readString()
            val genreItems: List<GenreItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<GenreItem>(size)
                repeat(size) {
                    result.add(GenreItem.CREATOR.createFromParcel(parcel))
                }
                result
            }
            val genres = parcel.createStringArrayList()
            val hasLyrics: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val hasSubtitles: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val height: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // The !! turns a null string into a NullPointerException, so this parcel must have
            // been written from an Item whose id held a non-null value at this position.
            val id = parcel.readString()!!
            val imageBlurHashes: ImageBlurHashes? = if (parcel.readInt() == 0) {
                null
            } else {
                ImageBlurHashes.CREATOR.createFromParcel(parcel)
            }
            val imageOrientation = parcel.readString()
            val imageTags: ImageTags? = if (parcel.readInt() == 0) {
                null
            } else {
                ImageTags.CREATOR.createFromParcel(parcel)
            }
            val indexNumber: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val indexNumberEnd: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // This run of eleven boolean reads mirrors the isFolder through isSports writes. Each
            // one reads a flag and, only when the flag is set, a second int holding the value.
            val isFolder: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isHD: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isKids: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isLive: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isMovie: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isNews: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isPlaceHolder: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isPremiere: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isRepeat: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isSeries: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isSports: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isoSpeedRating: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val isoType = parcel.readString()
            val latitude: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val localTrailerCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val locationType = parcel.readString()
            val lockData: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val lockedFields = parcel.createStringArrayList()
            val longitude: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val mediaSourceCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // mediaSources and mediaStreams are rebuilt separately, each from its own flag and
            // count. mediaSourceCount, read just before, plays no part in how many MediaSource
            // elements are read.
            val mediaSources: List<MediaSource>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<MediaSource>(size)
                repeat(size) {
                    result.add(MediaSource.CREATOR.createFromParcel(parcel))
                }
                result
            }
            val mediaStreams: List<MediaStream>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<MediaStream>(size)
                repeat(size) {
                    result.add(MediaStream.CREATOR.createFromParcel(parcel))
                }
                result
            }
            val mediaType = parcel.readString()
            val movieCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val musicVideoCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // name is a plain readString. A null name written earlier comes back as null here, not
            // as an empty string.
            val name = parcel.readString()
            val normalizationGain: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val number = parcel.readString()
            val officialRating = parcel.readString()
            val originalTitle = parcel.readString()
            val overview = parcel.readString()
            val parentArtImageTag = parcel.readString()
            val parentArtItemId = parcel.readString()
            val parentBackdropImageTags = parcel.createStringArrayList()
            val parentBackdropItemId = parcel.readString()
            val parentId = parcel.readString()
            val parentIndexNumber: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val parentLogoImageTag = parcel.readString()
            val parentLogoItemId = parcel.readString()
            val parentPrimaryImageItemId = parcel.readString()
            val parentPrimaryImageTag = parcel.readString()
            val parentThumbImageTag = parcel.readString()
            val parentThumbItemId = parcel.readString()
            val partCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val path = parcel.readString()
            // people is rebuilt through People.CREATOR, one createFromParcel call per counted
            // element.
            val people: List<People>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<People>(size)
                repeat(size) {
                    result.add(People.CREATOR.createFromParcel(parcel))
                }
                result
            }
            val playAccess = parcel.readString()
            val playlistItemId = parcel.readString()
            val preferredMetadataCountryCode = parcel.readString()
            val preferredMetadataLanguage = parcel.readString()
            val premiereDate = parcel.readString()
            val primaryImageAspectRatio: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val productionLocations = parcel.createStringArrayList()
            val productionYear: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val programCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val programId = parcel.readString()
            // providerIds uses parcelableCreator like the AlbumArtist list. It reads only when the
            // flag is nonzero, so a null providerIds consumes a single int.
            val providerIds: ProviderIds? = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<ProviderIds>().createFromParcel(parcel)
            }
            val recursiveItemCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val remoteTrailers: List<RemoteTrailer>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<RemoteTrailer>(size)
                repeat(size) {
                    result.add(parcelableCreator<RemoteTrailer>().createFromParcel(parcel))
                }
                result
            }
            val runTimeTicks: Long? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            // screenshotImageTags comes back through createStringArrayList, giving null or an
            // ArrayList to match what writeStringList stored.
            val screenshotImageTags = parcel.createStringArrayList()
            val seasonId = parcel.readString()
            val seasonName = parcel.readString()
            val seriesCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val seriesId = parcel.readString()
            val seriesName = parcel.readString()
            val seriesPrimaryImageTag = parcel.readString()
            val seriesStudio = parcel.readString()
            val seriesThumbImageTag = parcel.readString()
            val seriesTimerId = parcel.readString()
            val serverId = parcel.readString()
            val shutterSpeed: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val software = parcel.readString()
            val songCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val sortName = parcel.readString()
            val sourceType = parcel.readString()
            val specialFeatureCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val startDate = parcel.readString()
            val status = parcel.readString()
            val studios: List<Studio>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<Studio>(size)
                repeat(size) {
                    result.add(parcelableCreator<Studio>().createFromParcel(parcel))
                }
                result
            }
            // taglines and tags are read as two consecutive string lists, matching the two
            // writeStringList calls in the same order.
            val taglines = parcel.createStringArrayList()
            val tags = parcel.createStringArrayList()
            val timerId = parcel.readString()
            val trailerCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val trickPlay: Trickplay? = if (parcel.readInt() == 0) {
                null
            } else {
                Trickplay.CREATOR.createFromParcel(parcel)
            }
            // type is read as a plain String? and becomes the initial value of the var property in
            // the new Item.
            val type = parcel.readString()
            val userData: UserData? = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<UserData>().createFromParcel(parcel)
            }
            val video3DFormat = parcel.readString()
            val videoType = parcel.readString()
            // width is the last read, so after it the parcel position lies just past this Item's
            // data, matching where writeToParcel stopped.
            val width: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // The arguments are positional, so their order must match the constructor's parameter
            // order exactly. Many neighbours share a type, such as runs of String? and Int?, so a
            // swap here would still compile and put values into the wrong properties.
            return Item(
                airDays,
                airTime,
                airsAfterSeasonNumber,
                airsBeforeEpisodeNumber,
                airsBeforeSeasonNumber,
                album,
                albumArtist,
                albumArtists,
                albumCount,
                albumId,
                albumPrimaryImageTag,
                altitude,
                aperture,
                artistCount,
                artistItems,
                artists,
                aspectRatio,
                audio,
                backdropImageTags,
                cameraMake,
                cameraModel,
                canDelete,
                canDownload,
                channelId,
                channelName,
                channelNumber,
                channelPrimaryImageTag,
                channelType,
                chapters,
                childCount,
                collectionType,
                communityRating,
                completionPercentage,
                container,
                criticRating,
                cumulativeRunTimeTicks,
                currentProgram,
                customRating,
                dateCreated,
                dateLastMediaAdded,
                displayOrder,
                displayPreferencesId,
                enableMediaSourceDisplay,
                endDate,
                episodeCount,
                episodeTitle,
                etag,
                exposureTime,
                externalUrls,
                extraType,
                focalLength,
                forcedSortName,
                genreItems,
                genres,
                hasLyrics,
                hasSubtitles,
                height,
                id,
                imageBlurHashes,
                imageOrientation,
                imageTags,
                indexNumber,
                indexNumberEnd,
                isFolder,
                isHD,
                isKids,
                isLive,
                isMovie,
                isNews,
                isPlaceHolder,
                isPremiere,
                isRepeat,
                isSeries,
                isSports,
                isoSpeedRating,
                isoType,
                latitude,
                localTrailerCount,
                locationType,
                lockData,
                lockedFields,
                longitude,
                mediaSourceCount,
                mediaSources,
                mediaStreams,
                mediaType,
                movieCount,
                musicVideoCount,
                name,
                normalizationGain,
                number,
                officialRating,
                originalTitle,
                overview,
                parentArtImageTag,
                parentArtItemId,
                parentBackdropImageTags,
                parentBackdropItemId,
                parentId,
                parentIndexNumber,
                parentLogoImageTag,
                parentLogoItemId,
                parentPrimaryImageItemId,
                parentPrimaryImageTag,
                parentThumbImageTag,
                parentThumbItemId,
                partCount,
                path,
                people,
                playAccess,
                playlistItemId,
                preferredMetadataCountryCode,
                preferredMetadataLanguage,
                premiereDate,
                primaryImageAspectRatio,
                productionLocations,
                productionYear,
                programCount,
                programId,
                providerIds,
                recursiveItemCount,
                remoteTrailers,
                runTimeTicks,
                screenshotImageTags,
                seasonId,
                seasonName,
                seriesCount,
                seriesId,
                seriesName,
                seriesPrimaryImageTag,
                seriesStudio,
                seriesThumbImageTag,
                seriesTimerId,
                serverId,
                shutterSpeed,
                software,
                songCount,
                sortName,
                sourceType,
                specialFeatureCount,
                startDate,
                status,
                studios,
                taglines,
                tags,
                timerId,
                trailerCount,
                trickPlay,
                type,
                userData,
                video3DFormat,
                videoType,
                width
            )
        }

        /**
         * Returns an array of the requested length with every slot null, for code that unparcels
         * arrays of Item and fills in the elements itself.
         */
        override fun newArray(size: Int): Array<out Item?> = arrayOfNulls(size)
    }

    // The companion holds a single Creator instance that serves every unparceling of Item.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }
}
