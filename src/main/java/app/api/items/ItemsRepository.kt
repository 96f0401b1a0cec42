/*
 * Wraps an ItemsApi in suspend calls that forward their arguments to it, almost always with the
 * result of buildGeneralHeader() and a URL built by RequestHelpers.serverUrl from a relative path.
 * Most methods return the API response directly and let exceptions reach the caller. getFilters
 * and getGenre instead catch exceptions and return null, and fetchLatestByCategory puts an empty
 * list in place of any category that fails. getNextEpisode and getPreviousEpisode combine
 * getEpisodes and getSeasons to move across season boundaries. Several paths embed App.sessionId,
 * so it must be set before those calls.
 */
package app.api.items

import android.content.Context
import android.net.Uri
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.filter.Filters
import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder
import com.alrolio.jellywave.data.models.items.CategoryLatestItems
import com.alrolio.jellywave.data.models.items.CreatePlaylistReq
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import api.ItemsApi
import util.readUriText
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state of its own beyond apiInterface, so each call is independent and builds its header
 * at call time.
 */
class ItemsRepository constructor(
    val apiInterface: ItemsApi,
) {

    /**
     * Forwards every argument unchanged to getItems on the Items path; the optional values default
     * to null.
     */
    suspend fun fetchItems (
        parentId: String,
        sortBy: String,
        startIndex: Int ?= null,
        limit: Int ?= null,
        filter: MovieFilter ?= null,
        order: SortOrder ?= null,
        recursive: Boolean ?= null ): Items {

        return apiInterface.getItems(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Items"),
            parentId = parentId,
            sortBy = sortBy,
            startIndex = startIndex,
            limit = limit,
            filter = filter,
            order = order,
            recursive = recursive
        )
    }

    /**
     * Uses the same Items path as fetchItems, but recursive is always true here and the filters
     * string is sent as includeItemTypes.
     */
    suspend fun fetchFilteredItems (
        parentId: String,
        sortBy: String,
        startIndex: Int ?= null,
        limit : Int ?= null,
        filter: MovieFilter ?= null,
        order: SortOrder ?= null,
        filters: String ?= null,
        fields: String ?= null
    ): Items {

        return apiInterface.getFilteredItems(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Items"),
            parentId = parentId,
            sortBy = sortBy,
            recursive = true,
            startIndex = startIndex,
            limit = limit,
            filter = filter,
            order = order,
            includeItemTypes = filters,
            fields = fields
        )

    }

    /**
     * Sends the ids to the playlist's Items path; the user id comes from App.sessionId, not from a
     * parameter.
     */
    suspend fun addItemsToPlaylist(playlistId: String, items: List<String>) =

        apiInterface.addToPlaylist(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Playlists/${playlistId}/Items"),
            ids = items,
            userId = App.sessionId
        )

    /**
     * The API result is discarded, so a caller learns of failure only through a thrown exception.
     */
    suspend fun deleteItem(itemId: String) {

        apiInterface.deleteItem(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Items/$itemId")
        )

    }

    /**
     * The userId parameter is placed in the URL path after Playlists rather than sent in the body.
     */
    suspend fun createPlaylist(userId: String, playlist: CreatePlaylistReq) =

        apiInterface.createPlaylist(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Playlists/${userId}"),
            playlistReq = playlist
        )

    suspend fun getFilters(
        parentId: String,
        type: String): Filters? {
        return try {
            // Call the internally suspending method
            // Isolated try-catch for the network call
            apiInterface.getFilters(
                header = buildGeneralHeader(),
                url = RequestHelpers.serverUrl("Items/Filters"),
                parentId = parentId,
                type = type,
            )
        } catch (e: Exception) {
            // Any exception, including a network failure, is printed and turned into a null result
            // instead of propagating.
            e.printStackTrace()
            null
        }
    }

    suspend fun getGenre(title: String): Item? {

        return try {
            // Call the internally suspending method
            // The cached genre is looked up, but the API is always queried
            App.genres?.items?.firstOrNull { it.name == title }
            // Only this API response is returned; on any exception the catch below yields null.
            apiInterface.getGenre(
                header = buildGeneralHeader(),
                url = RequestHelpers.serverUrl("Genres/$title")
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    suspend fun fetchLatestByCategory(categories: ArrayList<Triple<String, String, String>>): List<CategoryLatestItems> {

        // Each triple is destructured into id, name and type, and the requests run one after
        // another in list order. Because a failure still produces an entry, the output always has
        // the same length and order as categories.
        return categories.map { (id, name, type) ->

            try {

                // The sortBy and filter strings are already URL-encoded, with %2C standing for a
                // comma, and each category is capped at 20 items.
                val items = apiInterface.getLatestItems(
                    header = buildGeneralHeader(),
                    url = RequestHelpers.serverUrl("Items/Latest"),
                    parentId = id,
                    sortBy = "Primary%2CBackdrop%2CThumb",
                    sortOrder = 1,
                    filter = "PrimaryImageAspectRatio%2CPath",
                    limit = 20
                )

                CategoryLatestItems(
                    categoryId = id,
                    categoryName = name,
                    categoryType = type,
                    items = items
                )

            } catch (e: Exception) {
                // A failed category keeps its id, name and type, with no items, so callers can
                // still render its heading.
                CategoryLatestItems(
                    categoryId = id,
                    categoryName = name,
                    categoryType = type,
                    items = listOf()
                )
            }
        }
    }

    /**
     * Needs seriesId, seasonId and indexNumber; if any is null the result is null. Example: for
     * episode 3 in a season whose totalRecordCount is 10, it returns the item with indexNumber 4.
     * For episode 10 of 10, it moves on to the next season.
     */
    suspend fun getNextEpisode(item: Item): Item? {
        val showId = item.seriesId ?: return null
        val seasonId = item.seasonId ?: return null
        val currentEpisodeIndex = item.indexNumber ?: return null

        val episodesInCurrentSeason = getEpisodes(showId, seasonId)

        // Check if the current episode is not the last one in the season
        if (currentEpisodeIndex != episodesInCurrentSeason.totalRecordCount) {
            // Returns null if no episode has the next index, without falling through to the next
            // season.
            return episodesInCurrentSeason.items.firstOrNull { it.indexNumber == currentEpisodeIndex + 1 }
        }

        // If the current episode is the last episode of the season
        val currentSeasonNumber = item.parentIndexNumber ?: return null
        val seasons = getSeasons(showId)
        // Treats the season count as the last season's number. In a 3-season show, season 2 leads
        // to season 3 and season 3 yields null.
        val lastSeasonNumber = seasons.totalRecordCount

        // Check if there is a next season
        return if (currentSeasonNumber != lastSeasonNumber) {
            val nextSeason = seasons.items.firstOrNull { it.indexNumber == currentSeasonNumber + 1 }
            nextSeason?.let {
                // Only the first episode of the next season is returned, so this depends on the
                // order the API returns episodes in.
                getEpisodes(showId, nextSeason.id)
            }?.items?.firstOrNull()
        } else {
            null // No next episode
        }
    }

    /**
     * Mirrors getNextEpisode, treating index 1 as the first episode and season 1 as the first
     * season. Example: episode 1 of season 3 returns the last item of season 2, and episode 1 of
     * season 1 returns null.
     */
    suspend fun getPreviousEpisode(item: Item): Item? {
        val showId = item.seriesId ?: return null
        val seasonId = item.seasonId ?: return null
        val currentEpisodeIndex = item.indexNumber ?: return null

        val episodesInCurrentSeason = getEpisodes(showId, seasonId)

        // Check if the current episode is not the first one in the season
        if (currentEpisodeIndex != 1) {
            // Season episodes are fetched even when the answer lies in the previous season.
            return episodesInCurrentSeason.items.firstOrNull { it.indexNumber == currentEpisodeIndex - 1 }
        }

        // If the current episode is the first episode of the season
        val currentSeasonNumber = item.parentIndexNumber ?: return null
        // Seasons are fetched only when the current episode has index 1.
        val seasons = getSeasons(showId)

        // Check if there is a previous season
        return if (currentSeasonNumber != 1) {
            val nextSeason = seasons.items.firstOrNull { it.indexNumber == currentSeasonNumber - 1 }
            nextSeason?.let {
                getEpisodes(showId, nextSeason.id)
            }?.items?.lastOrNull()
        } else {
            null // No previous episode
        }

    }

    suspend fun getEpisodes(showId: String, seasonId: String ): Items {

        // seasonId is sent as the season parameter. The fields list asks for overview, counts and
        // delete permission with each episode.
        return apiInterface.getEpisodes(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Shows/${showId}/Episodes"),
            season = seasonId,
            fields = "ItemCounts,PrimaryImageAspectRatio,CanDelete,MediaSourceCount,Overview"
        )

    }

    suspend fun getSeasons(showId: String): Items {

        return apiInterface.getSeasons(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Shows/${showId}/Seasons")
        )

    }


    /**
     * startIndex and limit are passed straight through for paging. The image types are a
     * pre-encoded comma list.
     */
    suspend fun getSimilarItems(
        itemId: String,
        startIndex: Int,
        limit: Int
    ) : Items {

        return apiInterface.getSimilarItems(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Items/${itemId}/Similar"),
            imageType = "Primary%2CBackdrop%2CBanner%2CThumb",
            startIndex = startIndex,
            limit = limit
        )

    }

    /**
     * Returns one page of playlist items. Callers advance startIndex by limit to fetch later
     * pages.
     */
    suspend fun getPlaylistItemsPage(
        playlistId: String,
        startIndex: Int,
        limit: Int,
    ) =

        apiInterface.getPlaylistItems(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Playlists/${playlistId}/Items"),
            filter = "PrimaryImageAspectRatio",
            fields = "Primary,Backdrop,Banner,Thumb",
            startIndex = startIndex,
            limit = limit
        )


    /**
     * Fetches the user whose id is App.sessionId.
     */
    suspend fun getCurrentUser() =

        apiInterface.getUser(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Users/${App.sessionId}")
        )

    /**
     * Uses the same path as markItemUnplayed; only the ItemsApi method called differs.
     */
    suspend fun markItemPlayed(itemId: String) =

        apiInterface.markPlayed(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Users/${App.sessionId}/PlayedItems/${itemId}")
        )


    suspend fun markItemUnplayed(itemId: String) =

        apiInterface.markUnplayed(
            header = buildGeneralHeader(),
            url = RequestHelpers.serverUrl("Users/${App.sessionId}/PlayedItems/${itemId}")
        )

    /**
     * No general header is built here. Arguments are passed by position in the order url,
     * parentId, searchTerm.
     */
    suspend fun searchItems(searchTerm: String, parentId: String) = apiInterface.searchItems(
        RequestHelpers.serverUrl("Items"), parentId, searchTerm)

    /**
     * Reads the content at uri as text through readUriText and sends it as the request body. Both
     * the body and imgType are labelled image/png whatever the source file is.
     */
    suspend fun uploadPrimaryImage(
        context: Context,
        uri: Uri) =

        apiInterface.uploadImage(
            header = buildGeneralHeader(),
            imgType = "image/png",
            url = RequestHelpers.serverUrl("Users/${App.sessionId}/Images/Primary"),
            b64 = readUriText(context, uri).toRequestBody (
                "image/png".toMediaTypeOrNull()
            )
        )

}
