/*
 * Logs in by name and password, then saves the returned access token and user id to settings and
 * to App, and sets loadingFlow, which LoginViewModel.isLoggedIn reads as logged in.
 */
package app.login

import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.auth.AuthByNameReq
import com.alrolio.jellywave.data.models.auth.buildAuthHeader

suspend fun authByName(vm: LoginViewModel, username: String, password: String) {
    val repository = vm.api
    val authHeader = buildAuthHeader("Robin", "Android", "android", "1")
    val request = AuthByNameReq(username, password)
    val url = RequestHelpers.serverUrl("Users/authenticatebyname")
    val res = repository.apiInterface.authenticateByName(authHeader, url, request)

    // A missing user id is saved as an empty string; if the request throws, nothing is saved.
    val userId = res.user.id ?: ""
    vm.settingsManager.setToken(res.accessToken)
    vm.settingsManager.setMyId(userId)
    App.apiKey = res.accessToken
    App.sessionId = userId
    vm.loadingFlow.value = true
}
