/*
 * Parses a discovery reply into a server and hands it to ServersViewModel. The test checks that
 * the server's address reaches both the settings store and ApiConfig.baseUrl.
 */
package app.login

import android.content.Context
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.servers.ServersViewModel
import app.settings.SettingsStore
import d2.ServerDiscovery
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A discovery reply becomes a server at the sender's address, and picking it saves that address. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServerFinderTest {

    @Test
    fun pickedServerBecomesTheServerAddress() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val reply = """{"Address":"http://10.0.0.9:8097","Id":"s1","Name":"Living room"}"""
        val server = ServerDiscovery.parseServer(ServerDiscovery(), reply, "127.0.0.1")!!
        assertEquals("http://127.0.0.1:8097", server.address)

        val store = SettingsStore(context)
        // A bare NavHostController with no graph is passed, since only the saved address is
        // checked.
        ServersViewModel(store).selectServer(server, NavHostController(context))
        val saved = withTimeout(30_000) { store.addressFlow.filterNotNull().first() }
        assertEquals("http://127.0.0.1:8097", saved)
        // baseUrl is updated asynchronously, so it is polled every 10 ms until it is no longer
        // empty.
        withTimeout(30_000) { while (ApiConfig.baseUrl.isEmpty()) delay(10) }
        assertEquals("http://127.0.0.1:8097", ApiConfig.baseUrl)
    }
}
