/*
 * Checks the push socket client against a local media server. Each test sets the server's base URL
 * and resets the shared UserDataChanges value, so an event left over from one test cannot satisfy
 * another test's wait. One test logs in, starts the socket thread, marks an item played over HTTP
 * and waits for the pushed change to reach UserDataChanges. The other sets an invalid key and
 * waits for the client to clear it. waitFor here only polls and sleeps; it never idles a looper.
 */
package app.push

import app.api.ApiConfig
import app.api.items.ItemsRepository
import com.alrolio.jellywave.App
import com.alrolio.jellywave.di.AppModule
import kotlinx.coroutines.runBlocking
import listener.SocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.MediaServer

/** Against the media server stand-in: the push socket connects, a played mark reaches UserDataChanges, a refused key is cleared. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private lateinit var server: MediaServer

    @Before
    fun setUp() {
        server = MediaServer.start(0)
        ApiConfig.baseUrl = server.baseUrl()
        UserDataChanges.latest.value = null
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun userDataChangeReachesTheApp() {
        App.apiKey = server.login("demo", "demo")
        App.sessionId = server.userId("demo")
        val thread = WebSocketThread(SocketListener())
        // A daemon thread cannot keep the JVM alive if the socket loop is still running after the
        // test ends.
        thread.isDaemon = true
        thread.start()
        waitFor { thread.state == ConnectionState.OK && server.openSockets() == 1 }

        runBlocking { ItemsRepository(AppModule.itemsApi(AppModule.okHttpClient())).markItemPlayed("mov1") }
        waitFor { UserDataChanges.latest.value != null }
        assertEquals(App.sessionId, UserDataChanges.latest.value!!.userId)
        assertEquals(1, server.openSockets())
        thread.executor.shutdownNow()
    }

    @Test
    fun refusedKeyIsCleared() {
        App.apiKey = "not-a-token"
        val thread = WebSocketThread(SocketListener())
        thread.connect()
        waitFor { App.apiKey.isEmpty() }
        assertEquals(ConnectionState.INITIAL, thread.state)
    }
}
