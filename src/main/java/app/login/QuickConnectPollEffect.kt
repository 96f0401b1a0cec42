/*
 * Starts the quick-connect job once a code response arrives with a secret, keeping at most one
 * such job on the view model. Without a secret, it calls onFailure instead.
 */
package app.login

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.auth.QuickConnectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Once a quick connect code was received, (re)starts the connect job with its secret;
 * calls [onFailure] when the response carries no secret.
 */
internal class QuickConnectPollEffect(
    private val onFailure: () -> Unit,
    private val viewModel: LoginViewModel,
    private val networkState: MutableState<NetworkState<QuickConnectResponse>>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Nothing happens unless networkState is Success.
     */
    override suspend fun invoke(coroutine: CoroutineScope) {
        if (networkState.value is NetworkState.Success) {
            val qcData = (networkState.value as NetworkState.Success<QuickConnectResponse>).data
            val secret = qcData.secret
            // A null or empty secret both fall through to onFailure.
            if (!secret.isNullOrEmpty()) {
                Log.d("uijij", "secret received")
                // Any earlier job is cancelled before the new one is launched.
                viewModel.connectJob?.cancel()
                viewModel.connectJob = null
                viewModel.connectJob = viewModel.viewModelScope.launch { quickConnect(viewModel, secret) }
                return
            }
            // This is reached only for a Success response whose secret is null or empty.
            onFailure()
        }
    }
}
