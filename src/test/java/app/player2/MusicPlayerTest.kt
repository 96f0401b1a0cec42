/*
 * Tests the music player through MainActivity's MusicPlayerViewModel and the bound
 * MusicPlayerService, with track data and audio served by a local MediaServer. withPlayer launches
 * the activity and waits until its session has loaded and its media controller is connected. Only
 * then does it point the API at the server and log in before running a test body. Tests queue
 * tracks online or from downloaded files and check titles, queue order, mini player navigation and
 * time-synced lyrics. Throughout, waitFor polls while the main looper's clock keeps pace with real
 * time.
 */
package app.player2

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import com.alrolio.jellywave.App
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.bindMusicService
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import com.alrolio.jellywave.player.music.MusicPlayerService
import com.google.gson.Gson
import java.io.File
import java.net.URL
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MediaServer

/** The music player against the media server stand-in, through the activity's view model and the real music service. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {
    /**
     * An empty rule, because ActivityScenario launches the activity and the rule only queries what
     * it shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: MediaServer
    private lateinit var service: MusicPlayerService

    @Before
    fun setUp() {
        server = MediaServer.start(0)
        service = bindMusicService()
    }

    @After
    fun tearDown() {
        // Releases the media session, whose id the next test's service takes again.
        service.onDestroy()
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        // 10 s of wall-clock time before the check fails with "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The main looper's clock moves with the real one, so the 250 ms position poller runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Starts the app, logs in against the server and returns the player once its controller is connected. */
    private fun withPlayer(block: (ActivityScenario<MainActivity>, MusicPlayerViewModel) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            // The API address and key are set only after this wait, right before the test body
            // runs.
            waitFor { activity.isSessionLoaded.value && activity.viewModel.controller?.isConnected == true }
            ApiConfig.baseUrl = server.baseUrl()
            App.apiKey = server.login("demo", "demo")
            // sessionId is given the user id the server reports for demo.
            App.sessionId = server.userId("demo")
            block(scenario, activity.viewModel)
        }
    }

    private fun tracks(vararg ids: String): List<Item> {
        // All ids go into one request as a comma-separated list; the response is parsed as Items
        // and its items list is returned.
        val url = "${server.baseUrl()}/Items?Ids=${ids.joinToString(",")}&api_key=${App.apiKey}"
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        return Gson().fromJson(body, Items::class.java).items
    }

    @Test
    fun playsTwoTracksWithTheMiniPlayer() = withPlayer { scenario, player ->
        scenario.onActivity { it.navController.navigate("profile") }
        player.playTracks(0, tracks("trk1", "trk2"))
        // Paused before the one-second tracks can load, so next / previous start from the first one.
        player.togglePlayPause()
        // Both items queued and the first title shown mean the queue is ready before skipping.
        waitFor { player.mediaItemCount.intValue == 2 && player.title.value == "Neon Rain" }
        // Only the part before '?' is compared, so the query parameters of the audio URL are not
        // checked.
        assertEquals("${server.baseUrl()}/Audio/trk1/universal", player.queue.value[0].localConfiguration!!.uri.toString().substringBefore('?'))
        compose.onNodeWithText("Neon Rain").assertExists()

        player.skipToNext()
        // Title and index are checked together, so a half-finished update is not taken as done.
        waitFor { player.title.value == "Static Hearts" && player.currentIndex.intValue == 1 }
        compose.onNodeWithText("Static Hearts").assertExists()
        player.skipToPrevious()
        waitFor { player.title.value == "Neon Rain" && player.currentIndex.intValue == 0 }

        // Clicking the mini player's title must open the music_player route.
        compose.onNodeWithText("Neon Rain").performClick()
        scenario.onActivity { assertEquals("music_player", it.navController.currentDestination?.route) }
        player.togglePlayPause()
        waitFor { player.isPlaying.value }
        player.togglePlayPause()
        waitFor { !player.isPlaying.value }
    }

    @Test
    fun offlineQueueSkipsAMissingFileAndStartsAtTheChosenTrack() = withPlayer { _, player ->
        val filesDir = ApplicationProvider.getApplicationContext<Context>().filesDir
        // Each download row carries its track item fetched from the server; the file for it in
        // filesDir is named by the track id.
        val downloads = listOf("trk1", "trk2", "trk3").map { id ->
            DownloadEntity(id, "", id, id, DownloadStatus.COMPLETED, 1f, 1L, 1L, item = tracks(id).single())
        }
        // trk1's file is gone; trk2 (the chosen one) and trk3 are on disk.
        File(filesDir, "trk1").delete()
        for (id in listOf("trk2", "trk3")) {
            File(filesDir, id).writeBytes(URL("${server.baseUrl()}/Items/$id/Download?api_key=${App.apiKey}").readBytes())
        }
        // Index 1 chooses trk2. With trk1's file missing, the queue holds two items and still
        // starts at trk2.
        player.playOfflineTracks(1, downloads)
        player.togglePlayPause()
        waitFor { player.mediaItemCount.intValue == 2 }
        assertEquals("trk2", player.currentMediaId.value)
        assertEquals(listOf("trk2", "trk3"), player.tracks.value.map { it?.id })
    }

    @Test
    fun loadsLyricsThatFollowThePosition() = withPlayer { _, player ->
        player.playTracks(0, tracks("trk1"))
        player.togglePlayPause()
        // The lyrics arrive asynchronously once the track is queued; this track has four lines.
        waitFor { player.lyricsText.value?.lines?.size == 4 }
        val lyrics = player.lyricsText.value!!
        assertEquals("Counting cars that never stop", lyrics.lines[1].text)
        // At position 0, before the first line's time of 1.00 s, no line is current and -1 comes
        // back.
        assertEquals(-1, currentLyricLine(lyrics, player.currentPosition.longValue))
        // The one-second track plays to its end, where the first line (at 1.00 s) is the current one.
        player.togglePlayPause()
        waitFor { player.currentPosition.longValue >= 1000L }
        assertEquals(0, currentLyricLine(lyrics, player.currentPosition.longValue))
        assertEquals(listOf(1, 3), listOf(5600L, 16000L).map { currentLyricLine(lyrics, it) })
    }
}
