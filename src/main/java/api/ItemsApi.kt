/*
 * Declares the media server's endpoints as Retrofit suspend methods, grouped by screen: login,
 * item lists, changes, playback reports, images, browse, item detail, home and search. Each method
 * takes its whole URL through @Url, which overrides any base URL of the Retrofit instance, so
 * callers build both the address and, where the method has one, the Authorization header value.
 * Nullable @Query arguments passed as null are left out of the request, while non-null ones are
 * always sent. Several names are overloaded (getItems three times, getFilters, getEpisodes and
 * getSeasons twice each), and Kotlin picks the overload from the argument list at each call site.
 */
package api

import com.alrolio.jellywave.data.models.auth.AuthByNameReq
import com.alrolio.jellywave.data.models.auth.AuthByQuickConnectReq
import com.alrolio.jellywave.data.models.auth.AuthResult
import com.alrolio.jellywave.data.models.auth.QuickConnectResponse
import com.alrolio.jellywave.data.models.auth.User
import com.alrolio.jellywave.data.models.filter.Filters
import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder
import com.alrolio.jellywave.data.models.items.CreatePlaylistReq
import com.alrolio.jellywave.data.models.items.CreatePlaylistRes
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import com.alrolio.jellywave.data.models.items.PlayBackState
import com.alrolio.jellywave.data.models.items.Theme
import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The media server's HTTP API as the app calls it. Every call takes the full URL (`RequestHelpers.serverUrl(path)`) and, where the
 * server needs it, the `Authorization` header (`buildGeneralHeader()` / `buildAuthHeader()`).
 */
interface ItemsApi {
    // Login
    @POST
    suspend fun authenticateByName(@Header("Authorization") header: String, @Url url: String, @Body request: AuthByNameReq): AuthResult

    /**
     * Quick Connect start: a POST with no body. It decodes the same QuickConnectResponse type as
     * the GET below.
     */
    @POST
    suspend fun initiateQuickConnect(@Header("Authorization") header: String, @Url url: String): QuickConnectResponse

    /**
     * A GET that returns the same QuickConnectResponse type as the POST above; only the caller's
     * URL decides which request it reads.
     */
    @GET
    suspend fun quickConnect(@Header("Authorization") header: String, @Url url: String): QuickConnectResponse

    /**
     * Logs in with an AuthByQuickConnectReq body and decodes the same AuthResult type as
     * authenticateByName.
     */
    @POST
    suspend fun authenticateWithQuickConnect(@Header("Authorization") header: String, @Url url: String, @Body request: AuthByQuickConnectReq): AuthResult

    /**
     * Decodes one User. As with every suspend call here, a non-2xx reply throws an HttpException
     * instead of returning.
     */
    @GET
    suspend fun getUser(@Header("Authorization") header: String, @Url url: String): User

    // Items
    @GET
    suspend fun getItems(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("ParentId") parentId: String,
        @Query("SortBy") sortBy: String,
        @Query("StartIndex") startIndex: Int?,
        @Query("Limit") limit: Int?,
        @Query("Filters") filter: MovieFilter?,
        @Query("SortOrder") order: SortOrder?,
        @Query("Recursive") recursive: Boolean?
    ): Items

    /**
     * Unlike the first getItems, recursive is a non-null Boolean here, so the Recursive parameter
     * is always sent; IncludeItemTypes and Fields drop out when null.
     */
    @GET
    suspend fun getFilteredItems(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("ParentId") parentId: String,
        @Query("SortBy") sortBy: String,
        @Query("Recursive") recursive: Boolean,
        @Query("StartIndex") startIndex: Int?,
        @Query("Limit") limit: Int?,
        @Query("Filters") filter: MovieFilter?,
        @Query("SortOrder") order: SortOrder?,
        @Query("IncludeItemTypes") includeItemTypes: String?,
        @Query("Fields") fields: String?
    ): Items

    /**
     * SortBy and Fields are marked encoded, so their text goes into the URL as given and must
     * already be percent-encoded. SortOrder is an Int here, not the SortOrder type, and the reply
     * is a bare list rather than an Items wrapper.
     */
    @GET
    suspend fun getLatestItems(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("ParentId") parentId: String,
        @Query(value = "SortBy", encoded = true) sortBy: String,
        @Query("SortOrder") sortOrder: Int,
        @Query(value = "Fields", encoded = true) filter: String,
        @Query("Limit") limit: Int
    ): List<Item>

    /**
     * Filters for one parent and item type, both required. The Home overload of the same name
     * takes a userId and returns Items instead.
     */
    @GET
    suspend fun getFilters(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("ParentId") parentId: String,
        @Query("IncludeItemTypes") type: String
    ): Filters

    /**
     * A genre is decoded as a single Item; only the URL says which genre it is.
     */
    @GET
    suspend fun getGenre(@Header("Authorization") header: String, @Url url: String): Item

    /**
     * Both query values are required here; the Home overload of this name takes Fields,
     * ImageTypeLimit and MediaTypes instead.
     */
    @GET
    suspend fun getEpisodes(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("SeasonId") season: String,
        @Query("Fields") fields: String
    ): Items

    /**
     * No query parameters: only the URL and the header vary between calls.
     */
    @GET
    suspend fun getSeasons(@Header("Authorization") header: String, @Url url: String): Items

    /**
     * The argument named imageType is sent, already encoded, as Fields. StartIndex and Limit are
     * non-null, so a bounded page is always requested.
     */
    @GET
    suspend fun getSimilarItems(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query(value = "Fields", encoded = true) imageType: String,
        @Query("StartIndex") startIndex: Int,
        @Query("Limit") limit: Int
    ): Items

    /**
     * All four query values are required; the argument named filter is sent as EnableImageTypes.
     */
    @GET
    suspend fun getPlaylistItems(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("EnableImageTypes") filter: String,
        @Query("Fields") fields: String,
        @Query("StartIndex") startIndex: Int,
        @Query("Limit") limit: Int
    ): Items

    /**
     * Takes no Authorization header parameter, and the argument named parentId is sent as
     * IncludeItemTypes.
     */
    @GET
    suspend fun searchItems(@Url url: String, @Query("IncludeItemTypes") parentId: String, @Query("searchTerm") searchTerm: String): Items

    // Changes
    @POST
    suspend fun addToPlaylist(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("Ids") ids: List<String>,
        @Query("UserId") userId: String
    )

    /**
     * The CreatePlaylistReq goes out as the body, encoded by the Retrofit converter, and the reply
     * is decoded as a CreatePlaylistRes.
     */
    @POST
    suspend fun createPlaylist(@Header("Authorization") header: String, @Url url: String, @Body playlistReq: CreatePlaylistReq): CreatePlaylistRes

    /**
     * No decoded result: returning normally means success, and a failure surfaces as a thrown
     * exception.
     */
    @DELETE
    suspend fun deleteItem(@Header("Authorization") header: String, @Url url: String)

    /**
     * This pair differs here only in verb, POST to mark and DELETE to unmark, with the URL built
     * by the caller.
     */
    @POST
    suspend fun markPlayed(@Header("Authorization") header: String, @Url url: String): Unit

    @DELETE
    suspend fun markUnplayed(@Header("Authorization") header: String, @Url url: String): Unit

    /**
     * Content-Type comes from imgType, and the body is a ready RequestBody, so Retrofit sends it
     * without running a converter.
     */
    @POST
    suspend fun uploadImage(
        @Header("Authorization") header: String,
        @Header("Content-Type") imgType: String,
        @Url url: String,
        @Body b64: RequestBody
    )

    // Player: playback reports (started, progress, stopped)
    @POST
    suspend fun reportPlaybackState(@Header("Authorization") header: String, @Url url: String, @Body state: PlayBackState)

    /**
     * reportPlaybackState, postPlaybackProgress and reportStoppedState share one signature; the
     * URL passed in decides which report the server receives.
     */
    @POST
    suspend fun postPlaybackProgress(@Header("Authorization") header: String, @Url url: String, @Body state: PlayBackState)

    @POST
    suspend fun reportStoppedState(@Header("Authorization") header: String, @Url url: String, @Body state: PlayBackState)

    // Images (item images, remote image search)
    @GET
    suspend fun getItemImages(@Header("Authorization") header: String, @Url url: String): List<com.alrolio.jellywave.data.models.ImagesItem>

    /**
     * Decodes the remote image search result. Everything about the search travels in the URL.
     */
    @GET
    suspend fun fetchRemoteImages(@Header("Authorization") header: String, @Url url: String): com.alrolio.jellywave.data.models.RemoteImages

    /**
     * A POST with no body and no decoded result; the URL carries everything.
     */
    @POST
    suspend fun downloadImage(@Header("Authorization") header: String, @Url url: String)
    // Browse: the items list screen (route items/...)
    /**
     * One page of items under a parent, of a genre, with a tag or from a studio, of the given types, narrowed by the
     * screen's picks (sort field, order, genre, official rating, year) and optionally to favourites.
     */
    @GET
    suspend fun getItems(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("ParentId") parentId: String?,
        @Query("GenreIds") genreIds: String?,
        @Query("Tags") tags: String?,
        @Query("StudioIds") studioIds: String?,
        @Query("IncludeItemTypes") includeItemTypes: String?,
        @Query("Limit") limit: Int,
        @Query("StartIndex") startIndex: Int,
        @Query("SortBy") sortBy: MovieFilter?,
        @Query("SortOrder") sortOrder: SortOrder?,
        @Query("Genres") genres: String?,
        @Query("OfficialRatings") officialRatings: String?,
        @Query("Years") years: String?,
        @Query("IsFavorite") isFavorite: Boolean?,
        @Query("Recursive") recursive: Boolean = true
    ): Items

    /** One page of the items a person appears in, of the given types. */
    @GET
    suspend fun getPersonItems(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("PersonIds") personIds: String,
        @Query("IncludeItemTypes") includeItemTypes: String?,
        @Query("Recursive") recursive: Boolean,
        @Query("StartIndex") startIndex: Int,
        @Query("Limit") limit: Int,
        @Query("SortBy") sortBy: MovieFilter?,
        @Query("SortOrder") sortOrder: SortOrder?
    ): Items

    /** Like getFilteredItems, with the genre and official-rating picks instead of types and fields. */
    @GET
    suspend fun getPickedItems(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("ParentId") parentId: String,
        @Query("SortBy") sortBy: String,
        @Query("Recursive") recursive: Boolean,
        @Query("StartIndex") startIndex: Int?,
        @Query("Limit") limit: Int?,
        @Query("Filters") filter: MovieFilter?,
        @Query("SortOrder") order: SortOrder?,
        @Query("Genres") genres: String?,
        @Query("OfficialRatings") officialRatings: String?
    ): Items

    /** The user's playlists, for the add-to-playlist dialog. */
    @GET
    suspend fun getPlaylists(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("IncludeItemTypes") includeItemTypes: String,
        @Query("Recursive") recursive: Boolean
    ): Items

    /** Removes entries from a playlist; the URL carries the EntryIds. */
    @DELETE
    suspend fun removePlaylistEntries(@Header("Authorization") header: String, @Url url: String)

    // Item detail
    @GET
    suspend fun getItem(@Header("Authorization") authHeader: String, @Url url: String): Item

    /**
     * SeriesId is the only query parameter and is always sent.
     */
    @GET
    suspend fun getNextUp(@Header("Authorization") authHeader: String, @Url url: String, @Query("SeriesId") seriesId: String): Items

    /**
     * Decodes a Theme. There are no query parameters, so the URL alone selects it.
     */
    @GET
    suspend fun getThemeMedia(@Header("Authorization") authHeader: String, @Url url: String): Theme

    /** The items of one kind that a person takes part in. */
    @GET
    suspend fun getItems(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("PersonIds") personIds: String,
        @Query("IncludeItemTypes") includeItemTypes: String,
        @Query("Recursive") recursive: Boolean = true
    ): Items

    /**
     * markFavorite and unmarkFavorite form a POST/DELETE pair on the caller's URL, like markPlayed
     * and markUnplayed.
     */
    @POST
    suspend fun markFavorite(@Header("Authorization") header: String, @Url url: String)

    @DELETE
    suspend fun unmarkFavorite(@Header("Authorization") header: String, @Url url: String)

    /**
     * Posts a SubtitleRequest body; nothing is decoded from the reply.
     */
    @POST
    suspend fun uploadSubtitle(@Header("Authorization") header: String, @Url url: String, @Body request: SubtitleRequest)

    /** The people whose name holds [searchTerm]. */
    @GET
    suspend fun getPersons(@Header("Authorization") header: String, @Url url: String, @Query("searchTerm") searchTerm: String): Items

    // Home
    /** The user's views (libraries): UserViews. */
    @GET
    suspend fun getFilters(@Header("Authorization") header: String, @Url url: String, @Query("userId") userId: String): Items

    /** Continue watching: Users/{id}/Items/Resume. */
    @GET
    suspend fun getEpisodes(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("Fields") fields: String,
        @Query("ImageTypeLimit") imageTypeLimit: Int,
        @Query("MediaTypes") mediaTypes: String
    ): Items

    /** Next up: Shows/NextUp. The field and image-type lists come percent-encoded. */
    @GET
    suspend fun getSeasons(
        @Header("Authorization") header: String,
        @Url url: String,
        @Query("UserId") userId: String,
        @Query("Limit") limit: Int,
        @Query(value = "Fields", encoded = true) fields: String,
        @Query(value = "EnableImageTypes", encoded = true) imageTypes: String
    ): Items

    // Search
    @GET
    suspend fun searchPersons(@Url url: String, @Query("PersonTypes") personTypes: String?, @Query("searchTerm") searchTerm: String): Items

    // Browse: the options sheet of the items list (instant mix, add to collection)
    /** Songs to play after an item: Items/{id}/InstantMix. */
    @GET
    suspend fun getInstantMix(@Header("Authorization") header: String, @Url url: String, @Query("Limit") limit: Int): Items

    /** Adds the items [ids] (comma-separated) to a collection: Collections/{id}/Items. */
    @POST
    suspend fun addToCollection(@Header("Authorization") header: String, @Url url: String, @Query("Ids") ids: String)
}
