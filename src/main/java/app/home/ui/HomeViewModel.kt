package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.items.ItemsRepository
import app.state.ContentState
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.items.CategoryLatestItems
import com.google.android.gms.internal.measurement.RequestHelpers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The home screen's data: the user's views (libraries), resume, next up, the latest items of each
 * library and the current user, each one request state. The screens name each state in more than
 * one way; every name of a data set is the same state object.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(val repository: ItemsRepository) : ViewModel() {

    val libraryRepository: ItemsRepository = repository

    @JvmField val userViewsState: MutableState<ContentState> = mutableStateOf(NetworkState.Idle)
    @JvmField val resumeState: MutableState<ContentState> = mutableStateOf(NetworkState.Idle)
    @JvmField val nextUpState: MutableState<ContentState> = mutableStateOf(NetworkState.Idle)
    @JvmField val recentItems: MutableState<ContentState> = mutableStateOf(NetworkState.Idle)
    @JvmField val currentUserState: MutableState<ContentState> = mutableStateOf(NetworkState.Idle)

    @JvmField val categories = userViewsState
    @JvmField val libraryItems = userViewsState
    @JvmField val continueWatching = resumeState
    @JvmField val resumeItems = resumeState
    @JvmField val nextUp = nextUpState
    @JvmField val nextUpItems = nextUpState
    @JvmField val latest = recentItems
    @JvmField val user = currentUserState

    /** True while the home screen refreshes. */
    @JvmField val isLoading = mutableStateOf(false)

    /** Loads the latest items of each library every time the user views load. Started once. */
    @JvmField val loadJob: Job = viewModelScope.launch(start = CoroutineStart.LAZY) {
        snapshotFlow { userViewsState.value }.collect { ItemListLoader(it, this@HomeViewModel).load() }
    }

    @JvmField var loadStarted = false

    fun getCategories() {
        RequestHelpers.launchRequest(viewModelScope, userViewsState) { HomeFetchCoroutine(this, 0).run() }
        // The top bar's profile action waits for the current user.
        RequestHelpers.launchRequest(viewModelScope, currentUserState) { HomeFetchCoroutine(this, 3).run() }
    }

    fun getContinueWatching() {
        RequestHelpers.launchRequest(viewModelScope, resumeState) { HomeFetchCoroutine(this, 1).run() }
    }

    fun getNextUp() {
        RequestHelpers.launchRequest(viewModelScope, nextUpState) { HomeFetchCoroutine(this, 2).run() }
    }

    /** The latest items follow the user views, so this starts [loadJob] once. */
    fun getLatest() {
        if (!loadStarted) {
            loadJob.start()
            loadStarted = true
        }
    }

    /** The latest items of each (id, name, type) library, in the given order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadItemDetails(libraries: List<Triple<String, String, String?>>): List<CategoryLatestItems> =
        repository.fetchLatestByCategory(ArrayList(libraries) as ArrayList<Triple<String, String, String>>)
}
