package app.itemdetail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.items.compose.FetchItemCoroutine
import app.items.compose.NavigationActions
import app.api.items.ItemsRepository
import app.widget.compat.NetworkState
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest
import com.google.android.gms.internal.measurement.RequestHelpers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The item detail screen's data: the item, the rows its type shows (seasons, episodes, next up, a person's works, a
 * box set's items, an album's tracks, similar items), its theme song, and the changes made from the screen (played,
 * favourite, subtitle upload).
 */
@HiltViewModel
class ItemDetailViewModel @Inject constructor(
    val itemsRepository: ItemsRepository,
) : ViewModel() {

    /** The server repository under its other name. */
    val items: ItemsRepository get() = itemsRepository

    /** True while a played change runs. */
    val loadingState = mutableStateOf(false)
    val loading get() = loadingState

    /** The stream URL of the item's first theme song, once found. */
    val themeUrl = mutableStateOf<String?>(null)

    val itemState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)
    val seasonEpisodesState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)
    val boxSetState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)
    val seasonsState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)
    val nextUpState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)
    val personMoviesState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)
    val personSeriesState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)
    val personEpisodesState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)
    val personMusicVideosState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)
    val similarState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)
    val tracksState = mutableStateOf<NetworkState<Any?>>(NetworkState.Idle)

    private var loadedId: String? = null

    /**
     * Loads [itemId] and the rows of its type, once per id. The type from the route is used until the item itself
     * says what it is.
     */
    fun load(itemId: String, type: String) {
        if (loadedId == itemId) return
        loadedId = itemId
        themeUrl.value = null
        itemState.value = NetworkState.Loading
        viewModelScope.launch {
            val item = try {
                FetchCatalogCoroutine(1, this@ItemDetailViewModel, itemId)() as Item
            } catch (e: Exception) {
                // A person reached by name (a director's or a writer's chip) is looked up by that name.
                val person = if (type == "Person") findPerson(itemId) else null
                if (person == null) {
                    itemState.value = com.google.android.gms.internal.measurement.AppHelpers.errorState(e)
                    return@launch
                }
                person
            }
            itemState.value = NetworkState.Success(item)
            loadRows(item, item.type ?: type)
            FetchThemeSongCoroutine(this@ItemDetailViewModel, item.id)()
        }
    }

    /** The person named [name], if the server knows one. */
    private suspend fun findPerson(name: String): Item? = try {
        itemsRepository.apiInterface.getPersons(buildGeneralHeader(), RequestHelpers.serverUrl("Persons"), name).items
            .firstOrNull { it.name == name }
            ?.let { FetchCatalogCoroutine(1, this, it.id)() as Item }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun loadRows(item: Item, type: String) {
        val id = item.id
        when (type) {
            "Season" -> RequestHelpers.launchRequest(viewModelScope, seasonEpisodesState) {
                item.seriesId?.let { itemsRepository.getEpisodes(it, id) } ?: FetchCatalogCoroutine(9, this, id)()
            }
            "BoxSet" -> RequestHelpers.launchRequest(viewModelScope, boxSetState) { FetchCatalogCoroutine(0, this, id)() }
            "Series" -> {
                RequestHelpers.launchRequest(viewModelScope, seasonsState) { FetchCatalogCoroutine(6, this, id)() }
                RequestHelpers.launchRequest(viewModelScope, nextUpState) { FetchCatalogCoroutine(7, this, id)() }
            }
            "People", "Person" -> {
                RequestHelpers.launchRequest(viewModelScope, personMoviesState) { FetchCatalogCoroutine(2, this, id)() }
                RequestHelpers.launchRequest(viewModelScope, personSeriesState) { FetchCatalogCoroutine(3, this, id)() }
                RequestHelpers.launchRequest(viewModelScope, personEpisodesState) { FetchCatalogCoroutine(4, this, id)() }
                RequestHelpers.launchRequest(viewModelScope, personMusicVideosState) { FetchCatalogCoroutine(5, this, id)() }
            }
            "MusicAlbum" -> RequestHelpers.launchRequest(viewModelScope, tracksState) { FetchCatalogCoroutine(9, this, id)() }
        }
        if (type != "People" && type != "Person") {
            RequestHelpers.launchRequest(viewModelScope, similarState) { FetchCatalogCoroutine(8, this, id)() }
        }
    }

    /** Shows [itemId] as played or not in the item and in the rows that hold it. */
    fun setFlag(itemId: String, played: Boolean) =
        update(itemId) { it.copy(userData = it.userData?.copy(played = played)) }

    /** Marks [itemId] as a favourite of the user or not, and shows the change. */
    fun setFavorite(itemId: String, favorite: Boolean) {
        viewModelScope.launch {
            try {
                loadingState.value = true
                val url = RequestHelpers.serverUrl("Users/${App.sessionId}/FavoriteItems/$itemId")
                if (favorite) itemsRepository.apiInterface.markFavorite(buildGeneralHeader(), url)
                else itemsRepository.apiInterface.unmarkFavorite(buildGeneralHeader(), url)
                update(itemId) { it.copy(userData = it.userData?.copy(isFavorite = favorite)) }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                loadingState.value = false
            }
        }
    }

    internal fun update(itemId: String, change: (Item) -> Item) {
        val states = listOf(
            itemState, seasonEpisodesState, boxSetState, seasonsState, nextUpState, personMoviesState,
            personSeriesState, personEpisodesState, personMusicVideosState, similarState, tracksState
        )
        for (state in states) {
            when (val data = (state.value as? NetworkState.Success<*>)?.data) {
                is Item -> if (data.id == itemId) state.value = NetworkState.Success(change(data))
                is Items -> if (data.items.any { it.id == itemId }) {
                    state.value = NetworkState.Success(data.copy(items = data.items.map { if (it.id == itemId) change(it) else it }))
                }
            }
        }
    }

    /** Uploads a subtitle file for the video [key]. */
    @JvmName("uploadSubtitle")
    suspend fun uploadSubtitle(key: String, request: SubtitleRequest): Result<Unit> = try {
        itemsRepository.apiInterface.uploadSubtitle(buildGeneralHeader(), RequestHelpers.serverUrl("Videos/$key/Subtitles"), request)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** Opens the list of the movies and series of [genre]: the genre is looked up by name for its id first. */
    fun openGenre(navController: NavController, genre: String) {
        viewModelScope.launch {
            val found = withContext(Dispatchers.IO) { itemsRepository.getGenre(genre) } ?: return@launch
            FetchItemCoroutine(navController as NavHostController, found, null).invokeSuspend(Unit)
        }
    }

    /** Opens the list of the items tagged [tag]. */
    fun openTag(navController: NavController, tag: String) {
        NavigationActions(this, navController as NavHostController)(tag)
    }

    /** The item requests of the screen's links, under the name the loaders use. */
    val api: ItemDetailViewModel get() = this

    /** The item [itemId], or null when it can't be had. */
    suspend fun getItem(itemId: String): Item? = try {
        FetchCatalogCoroutine(1, this, itemId)() as Item
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** Shows the favourite change of [itemId] on the screen. */
fun updateFavoriteState(viewModel: ItemDetailViewModel, itemId: String, favorite: Boolean) =
    viewModel.update(itemId) { it.copy(userData = it.userData?.copy(isFavorite = favorite)) }
