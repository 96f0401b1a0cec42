package app.login

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.auth.QuickConnectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When [authState] turns to success, runs the login with the quick connect secret on the
 * view model's dispatcher and then calls [onSuccess].
 */
internal class QuickConnectLoginEffect(
    private val viewModel: LoginViewModel,
    private val onSuccess: () -> Unit,
    private val authState: MutableState<NetworkState<Any>>,
    private val quickConnectState: MutableState<NetworkState<QuickConnectResponse>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutine: CoroutineScope) {
        if (authState.value is NetworkState.Success) {
            // quickConnectState must already hold a Success whenever authState does; otherwise
            // this cast throws.
            val data = (quickConnectState.value as NetworkState.Success<QuickConnectResponse>).data
            val secret = data.secret ?: ""
            viewModel.viewModelScope.launch(viewModel.dispatcher, block = QuickConnectLoginCoroutine(viewModel, secret))
            // launch returns at once, so onSuccess runs before the login coroutine finishes.
            onSuccess()
        }
    }
}
