package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.auth.QuickConnectResponse

/**
 * Quick Connect: asks the server for a code, shows it in the card, polls until a signed-in
 * device authorised it, then logs in with the secret and calls [onClose]. Leaving the card stops
 * the polling.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun QuickConnectCard(viewModel: LoginViewModel, onClose: () -> Unit) {
    val quickConnectState = remember { mutableStateOf<NetworkState<QuickConnectResponse>>(NetworkState.Idle) }
    val authState = remember { mutableStateOf<NetworkState<Any>>(NetworkState.Idle) }
    val clipboardManager = LocalClipboardManager.current
    LaunchedEffect(viewModel) { viewModel.initiateQuickConnect(quickConnectState) }
    LaunchedEffect(quickConnectState.value, block = QuickConnectPollEffect(onClose, viewModel, quickConnectState))
    LaunchedEffect(viewModel) { viewModel.quickConnect.collect { authState.value = it as NetworkState<Any> } }
    LaunchedEffect(authState.value, block = QuickConnectLoginEffect(viewModel, onClose, authState, quickConnectState))
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.connectJob?.cancel()
            viewModel.connectJob = null
        }
    }
    val content = remember(viewModel) { ConnectScreenLambda(onClose, quickConnectState, clipboardManager, authState) }
    content(Unit)
}
