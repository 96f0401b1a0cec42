package com.google.android.gms.internal.measurement

import androidx.compose.runtime.MutableState
import app.api.ApiConfig
import app.widget.compat.NetworkState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The app's request helpers. */
object RequestHelpers {
    /** The full URL of a server path: the saved server address, a slash, then the path. */
    @JvmStatic
    fun serverUrl(path: String): String = ApiConfig.baseUrl.trimEnd('/') + "/" + path

    /** Runs one request in [scope], showing Loading in [state], then its data or its error. */
    @JvmStatic
    fun <T> launchRequest(scope: CoroutineScope, state: MutableState<NetworkState<T>>, block: suspend () -> T): Job {
        state.value = NetworkState.Loading
        return scope.launch {
            state.value = try {
                NetworkState.Success(block())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppHelpers.errorState(e)
            }
        }
    }

    /** Fails for a saved-state key that is missing or holds no value of the expected type. */
    @JvmStatic
    fun missingSavedState(key: String): Nothing = throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type."
    )

    /** The navigation dialog host for the dialog navigator. */
    @JvmStatic
    fun dialogHost(navigator: androidx.navigation.compose.DialogNavigator, composer: androidx.compose.runtime.Composer, changed: Int) =
        I3.DialogHostCall.call(navigator, composer, changed)
}
