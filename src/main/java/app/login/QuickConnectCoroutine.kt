package app.login

import android.util.Log

import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.measurement.g2_2
import com.alrolio.jellywave.data.models.auth.buildAuthHeader

import coroutines.Delays

import uistate.ErrorState
import uistate.NetworkSuccess

/**
 * Polls every 2 seconds. Errors are published and polling goes on, so it ends only on success or
 * cancellation.
 */
suspend fun quickConnect(vm: LoginViewModel, secret: String) {
    vm.quickConnectFlow.updateState(null, ErrorState)
    // Poll until the server reports the secret as authenticated.
    while (true) {
        try {
            val url = g2_2.Q("QuickConnect/Connect?Secret=" + secret)
            val res = vm.api.service.quickConnect(buildAuthHeader(), url)
            Log.d("uijij","res:"+res.authenticated)
            // A null authenticated counts as not yet authenticated.
            if (res.authenticated==true) {
                vm.connectJob?.cancel(null)
                vm.connectJob=null
                vm.quickConnectFlow.updateState(null, NetworkSuccess(res))
                return
            } else {
                Delays.delay(2000L)
            }
        } catch (t:Exception) {
            vm.quickConnectFlow.updateState(null,  K1_2.H(t))
            Delays.delay(2000L)
        }
    }
}
