package app.login

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.auth.QuickConnectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When [stateFlow] turns to success, runs the login with the quick connect secret on the
 * view model's dispatcher and then calls [onSuccess].
 */
internal class ShowSecretEffect(
    private val viewModel: LoginViewModel,
    private val onSuccess: () -> Unit,
    private val stateFlow: MutableState<NetworkState<Any>>,
    private val secretState: MutableState<NetworkState<QuickConnectResponse>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutine: CoroutineScope) {
        if (stateFlow.value is NetworkState.Success) {
            // secretState must already hold a Success whenever stateFlow does; otherwise this cast
            // throws.
            val data = (secretState.value as NetworkState.Success<QuickConnectResponse>).data
            val secret = data.secret ?: ""
            viewModel.viewModelScope.launch(viewModel.dispatcher, block = QuickConnectLoginCoroutine(viewModel, secret))
            // launch returns at once, so onSuccess runs before the login coroutine finishes.
            onSuccess()
        }
    }
}
