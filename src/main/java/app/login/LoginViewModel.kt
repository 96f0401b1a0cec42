package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import app.api.items.ItemsRepository
import app.settings.SettingsStore

import kotlinx.coroutines.flow.StateFlow

import app.widget.compat.NetworkState.Loading as LoadingState
import app.widget.compat.NetworkState
import app.state.UiText
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.auth.QuickConnectResponse
import com.alrolio.jellywave.data.models.auth.buildAuthHeader

/**
 * Each mutable state is exposed read-only through its partner; the first three start as
 * LoadingState and loading starts false.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    val api: ItemsRepository,
    val settingsManager: SettingsStore
) : ViewModel() {

    /**
     * quickConnect cancels and clears this once the secret is authenticated.
     */
    var connectJob: Job? = null

    val statusFlow: MutableStateFlow<Any> = MutableStateFlow<Any>(LoadingState)
    val status: StateFlow<Any> = statusFlow.asStateFlow()

    val tokenFlow: MutableStateFlow<Any> = MutableStateFlow<Any>(LoadingState)
    val token: StateFlow<Any> = tokenFlow.asStateFlow()

    val quickConnectFlow: MutableStateFlow<Any> = MutableStateFlow<Any>(LoadingState)
    val quickConnect: StateFlow<Any> = quickConnectFlow.asStateFlow()

    val loadingFlow: MutableStateFlow<Any> = MutableStateFlow(false)
    val loading: StateFlow<Any> = loadingFlow.asStateFlow()

    /** Where the screen runs the login request. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The last login request: Idle, Loading, Success or Error with the server's message. */
    val loginStateFlow: MutableStateFlow<NetworkState<Unit>> = MutableStateFlow(NetworkState.Idle)
    val loginState: StateFlow<NetworkState<Unit>> = loginStateFlow.asStateFlow()

    /** True once a login stored its token. */
    val isLoggedIn: StateFlow<Boolean> = loading.map { it == true }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val requestStatusFlow: MutableStateFlow<Any> = MutableStateFlow<Any>(NetworkState.Idle)
    val requestStatus: StateFlow<Any> = requestStatusFlow.asStateFlow()

    /** The failure of the last login, shown by the error details dialog. */
    private var lastError: Throwable? = null

    /** Logs in by name and password, publishing Loading, then Success or the error in [loginState]. */
    suspend fun authenticate(username: String, password: String) {
        loginStateFlow.value = NetworkState.Loading
        loginStateFlow.value = try {
            authByName(this, username, password)
            NetworkState.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            lastError = e
            AppHelpers.errorState(e)
        }
    }

    /** Puts the details of the last login failure in [status], or Idle when there was none. */
    fun loadErrorDetails() {
        val error = lastError
        statusFlow.value = if (error == null) NetworkState.Idle else NetworkState.Error(UiText.DynamicString(error.stackTraceToString()))
    }

    fun resetStatus() {
        statusFlow.value = NetworkState.Idle
    }

    fun resetRequestStatus() {
        requestStatusFlow.value = NetworkState.Idle
    }

    /** Asks the server for a Quick Connect code and secret, shown through [state]. */
    fun initiateQuickConnect(state: androidx.compose.runtime.MutableState<NetworkState<QuickConnectResponse>>): Job {
        quickConnectFlow.value = LoadingState
        return RequestHelpers.launchRequest(viewModelScope, state) {
            api.apiInterface.initiateQuickConnect(buildAuthHeader(), RequestHelpers.serverUrl("QuickConnect/Initiate"))
        }
    }
}
