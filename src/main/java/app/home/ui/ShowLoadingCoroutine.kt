/*
 * Drives a pull-to-refresh by raising the loading flag and starting four fetches in the view
 * model's scope. It then waits 500 ms and lowers the flag.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.RequestHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowLoadingCoroutine(val viewModel: HomeViewModel, val isLoading: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    /** The job form that the dispatchers build, with the flag as an untyped state. */
    @Suppress("UNCHECKED_CAST")
    constructor(viewModel: HomeViewModel, isLoading: MutableState<Any?>, completion: Any?) :
        this(viewModel, isLoading as MutableState<Boolean>)

    /**
     * The scope argument is ignored; requests always go to viewModelScope.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        isLoading.value = true
        // Kind 3 loads the current user, and kinds 0 to 2 load user views, resume and next up.
        RequestHelpers.launchRequest(viewModel.viewModelScope, viewModel.currentUserState) { HomeFetchCoroutine(viewModel, 3).run() }
        RequestHelpers.launchRequest(viewModel.viewModelScope, viewModel.userViewsState) { HomeFetchCoroutine(viewModel, 0).run() }
        RequestHelpers.launchRequest(viewModel.viewModelScope, viewModel.resumeState) { HomeFetchCoroutine(viewModel, 1).run() }
        RequestHelpers.launchRequest(viewModel.viewModelScope, viewModel.nextUpState) { HomeFetchCoroutine(viewModel, 2).run() }
        // The wait keeps the refresh indicator visible for at least half a second.
        delay(500L)
        isLoading.value = false
    }
}
