/*
 * Runs the final Quick Connect login step. It posts Loading, authenticates with the secret, stores
 * the returned token and user id both in settings and in App's static fields, and then posts
 * Success and sets loadingFlow. Any failure other than cancellation is posted as an error state.
 */
package app.login

import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.auth.AuthByQuickConnectReq
import com.alrolio.jellywave.data.models.auth.buildAuthHeader
import app.widget.compat.NetworkState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Logs in with an authorised Quick Connect secret and stores the token and user id like the
 * login by name; the outcome is published in the view model's login state.
 */
internal class QuickConnectLoginCoroutine(
    private val viewModel: LoginViewModel,
    private val secret: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutine: CoroutineScope) {
        viewModel.loginStateFlow.value = NetworkState.Loading
        try {
            val url = RequestHelpers.serverUrl("Users/AuthenticateWithQuickConnect")
            val res = viewModel.api.apiInterface.authenticateWithQuickConnect(buildAuthHeader(), url, AuthByQuickConnectReq(secret))
            // A response with no user id stores an empty string as the id.
            val userId = res.user.id ?: ""
            // The token and id are stored before Success is posted, so anyone reacting to Success
            // finds them already set.
            viewModel.settingsManager.setToken(res.accessToken)
            viewModel.settingsManager.setMyId(userId)
            App.apiKey = res.accessToken
            App.sessionId = userId
            viewModel.loginStateFlow.value = NetworkState.Success(Unit)
            viewModel.loadingFlow.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure partway through the stores leaves the values stored up to that point in
            // place, and only posts the error.
            viewModel.loginStateFlow.value = AppHelpers.errorState(e)
        }
    }
}
