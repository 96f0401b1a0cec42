/*
 * Polls the server every two seconds until a Quick Connect secret is reported as authenticated.
 * Each failed request publishes an error state and polling goes on. On success it publishes the
 * response and stops. The loop only ends on success or when the coroutine is cancelled, since the
 * next delay then throws.
 */
package app.login

import android.util.Log

import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.data.models.auth.buildAuthHeader

import kotlinx.coroutines.delay

import app.widget.compat.NetworkState.Loading
import app.widget.compat.NetworkState.Success as NetworkSuccess

suspend fun quickConnect(vm: LoginViewModel, secret: String) {
    vm.quickConnectFlow.value = Loading
    // Poll until the server reports the secret as authenticated.
    while (true) {
        try {
            val url = RequestHelpers.serverUrl("QuickConnect/Connect?Secret=" + secret)
            val res = vm.api.apiInterface.quickConnect(buildAuthHeader(), url)
            Log.d("uijij","res:"+res.authenticated)
            if (res.authenticated==true) {
                // Cancels and clears the stored polling job before returning.
                vm.connectJob?.cancel(null)
                vm.connectJob=null
                vm.quickConnectFlow.value = NetworkSuccess(res)
                return
            } else {
                delay(2000L)
            }
        } catch (t:Exception) {
            vm.quickConnectFlow.value = AppHelpers.errorState(t)
            delay(2000L)
        }
    }
}
