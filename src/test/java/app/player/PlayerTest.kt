/*
 * Runs VlcPlayerActivity under Robolectric against a local MediaServer started before each test.
 * The API base URL and key point at that server, and the music service is bound. Each test fetches
 * an item over HTTP and launches the activity with it as an intent extra. It then polls with
 * waitFor, which advances the main looper and sleeps so the player's background work can progress.
 * After each test the activity, the music service and the server are torn down in that order.
 */
package app.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.settings.SettingsStore
import app.settings.dataStore
import androidx.datastore.preferences.core.edit
import com.alrolio.jellywave.App
import com.alrolio.jellywave.bindMusicService
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.player.music.MusicPlayerService
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.player.VlcPlayerActivity
import com.google.gson.Gson
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.MediaServer

/** The video player screen against the media server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private lateinit var server: MediaServer
    private lateinit var token: String
    private val http = OkHttpClient()
    /**
     * Held so the teardown step can finish whichever activity a test launched; it is null when a
     * test has already destroyed its own.
     */
    private var controller: ActivityController<VlcPlayerActivity>? = null
    private var music: MusicPlayerService? = null

    @Before
    fun startServer() {
        // A new server for each test; its address is read back through baseUrl() for every request
        // below.
        server = MediaServer.start(0)
        token = server.login("demo", "demo")
        ApiConfig.baseUrl = server.baseUrl()
        App.apiKey = token
        // The player pauses the music service on start, through a controller bound to it.
        music = bindMusicService()
        // The settings store outlives a test in this process: start each from the defaults.
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
    }

    @After
    fun stopServer() {
        // The chained null checks skip the lifecycle calls when no activity is left to tear down.
        controller?.pause()?.stop()?.destroy()
        music?.onDestroy()
        server.stop()
    }

    /**
     * The response body is not used, but the response is closed so its connection is released.
     */
    private fun post(path: String, json: String) {
        http.newCall(Request.Builder().url("${server.baseUrl()}/$path?api_key=$token")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /**
     * Loads the item as the server serves it, so the intent carries the server's own JSON for that
     * id.
     */
    private fun item(id: String): Item {
        val body = http.newCall(Request.Builder().url("${server.baseUrl()}/Items/$id?api_key=$token").build()).execute()
            .use { it.body!!.string() }
        return Gson().fromJson(body, Item::class.java)
    }

    /** Runs the main looper (and its clock) until [done], letting the IO threads work in between. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // 15 s of wall-clock time; the looper's clock advances separately through idleFor.
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Moves the main looper's clock 50 ms and runs whatever is due, so delayed posts such
            // as the 5 s progress reports fire. The short sleep gives the IO threads time in
            // between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun launch(intent: Intent): VlcPlayerActivity {
        // setup drives create, start and resume; the controller is kept for the later lifecycle
        // steps and for teardown.
        controller = Robolectric.buildActivity(VlcPlayerActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun playing(id: String): VlcPlayerActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = launch(Intent(context, VlcPlayerActivity::class.java).putExtra("item", item(id)))
        // Visibility 0 is View.VISIBLE, so the loading overlay must be hidden as well as the
        // player running.
        waitFor("playback") { activity.mediaPlayer?.isPlaying == true && activity.binding!!.loadingOverlay.visibility != 0 }
        return activity
    }

    @Test
    fun onlineItemStreamsFromItsResumePositionAndReportsStartProgressAndStop() {
        // 708 s into a 7080 s movie is saved as its resume position.
        post("Sessions/Playing/Progress", """{"ItemId":"mov1","PositionTicks":7080000000}""")
        val activity = playing("mov1")
        val media = activity.mediaPlayer!!.media!!
        // The static stream URL with the key in its query.
        assertEquals("${server.baseUrl()}/Videos/mov1/stream.mp4?Static=true&api_key=$token", media.uri.toString())
        // 7,080,000,000 ticks at ten million per second is 708 s, that is 708000 ms; playback may
        // already be past it, hence >=.
        assertTrue(activity.mediaPlayer!!.time >= 708000L)
        waitFor("the start report") { server.nowPlaying("demo") == "mov1" }
        // Progress goes out every 5 s once the start report was taken.
        val before = server.positionTicks("demo", "mov1")
        // Compared with the value just read, so only a newer report passes.
        waitFor("a progress report") { server.positionTicks("demo", "mov1") > before }
        // Back in front after a pause (as after picture-in-picture), the seek bar follows playback again.
        controller!!.pause().resume()
        // After the pause and resume the player jumps to 10 s; a seek bar frozen at its earlier
        // value would fail the 11 to 20 range check.
        activity.mediaPlayer!!.setTime(10000L)
        waitFor("the seek bar to follow playback") { activity.binding!!.seekBar.progress in 11..20 }
        // Leaving the player sends the stop report and releases the LibVLC instance.
        val vlc = activity.libVlc!!
        controller!!.pause().stop().destroy()
        // Cleared so the teardown step does not run the lifecycle again on the destroyed activity.
        controller = null
        waitFor("the stop report") { server.nowPlaying("demo") == null }
        assertTrue(vlc.isReleased)
    }

    @Test
    fun offlineDownloadMissingShowsToastAndCloses() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // No download row has the id "gone", so the activity must show the toast and finish.
        val activity = launch(Intent(context, VlcPlayerActivity::class.java)
            .putExtra("item", item("mov1")).putExtra("is_offline", true).putExtra("download_id", "gone"))
        waitFor("the activity to close") { activity.isFinishing }
        assertEquals("Downloaded file not found in database", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offlineNextEpisodePlaysItsOwnDownload() {
        val activity = playing("ep11")
        runBlocking {
            for (id in listOf("ep11", "ep12")) {
                File(activity.filesDir, id).writeText(id)
                // Both episodes get a file named by their id and a COMPLETED row, so the lookup
                // for the next episode can find its own download.
                activity.viewModel.downloadRepository.dao.insertDownload(DownloadEntity(
                    id, "${server.baseUrl()}/Items/$id/Download", id, id, DownloadStatus.COMPLETED, 1f, 4L, 4L))
            }
        }
        // Switched to offline only after online playback has started, with ep11 as the current
        // download.
        activity.isOffline = true
        activity.downloadId = "ep11"
        // The callback is invoked directly with the next episode; the media expected afterwards is
        // ep12's file, not ep11's.
        PlayerEventCallback(activity, 2)(item("ep12"))
        val next = Uri.fromFile(File(activity.filesDir, "ep12"))
        waitFor("the next episode's file") { activity.mediaPlayer?.media?.uri == next }
    }

    @Test
    fun itemDetailsAfterAStartWithoutItemPlayIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Without an item the start finds nothing to load (and asks to close).
        val activity = launch(Intent(context, VlcPlayerActivity::class.java))
        waitFor("the start without item") { activity.isFinishing }
        // Setting itemDetails after the empty start must still begin playback, so the activity has
        // to keep observing it.
        activity.viewModel.itemDetails.value = item("mov1")
        waitFor("playback") { activity.mediaPlayer?.isPlaying == true }
        assertTrue(activity.mediaPlayer!!.media!!.uri.toString().contains("/Videos/mov1/"))
    }

    @Test
    fun controlsPauseSkipAndCycleAspectRatio() {
        val activity = playing("mov1")
        val player = activity.mediaPlayer!!
        activity.binding!!.playPauseButton.performClick()
        waitFor("pause") { !player.isPlaying }
        val paused = player.time
        // Skip is checked while paused, so the time moves by exactly the 10 s step and nothing
        // else.
        activity.binding!!.skipForwardButton.performClick()
        assertEquals(paused + 10000L, player.time)
        // The picture-in-picture rewind action goes through the broadcast receiver.
        activity.sendBroadcast(Intent("com.example.jellyfin.ACTION_REWIND").setPackage(activity.packageName))
        // The rewind steps the same 10 s back, returning to the paused time.
        waitFor("the rewind action") { player.time == paused }
        activity.binding!!.aspectRatioButton.performClick()
        // One click from the starting mode gives FIT_SCREEN.
        assertEquals(AspectRatio.FIT_SCREEN, activity.aspectMode)
        activity.binding!!.playPauseButton.performClick()
        waitFor("play") { player.isPlaying }
    }

    @Test
    fun doubleTapSeeksAndLeftDragSavesBrightness() {
        val activity = playing("mov1")
        val player = activity.mediaPlayer!!
        // Paused so that the time only changes through the gestures.
        player.pause()
        val start = player.time
        val gestures = PlayerGestureListener(activity)
        // x = 10 puts the touch at the left edge of the screen.
        val left = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 100f, 0)
        gestures.onDown(left)
        gestures.onDoubleTap(left)
        gestures.onDoubleTap(left)
        // Two double taps add up to 20 s from the paused time.
        waitFor("the double-tap seek") { player.time == start + 20000L }
        // A vertical scroll of 50 on the left side changes the window brightness, which the
        // activity mirrors in windowBrightness and saves to settings.
        gestures.onScroll(left, left, 0f, 50f)
        val brightness = activity.window.attributes.screenBrightness
        assertEquals(activity.windowBrightness, brightness)
        val settings = SettingsStore(activity.applicationContext)
        waitFor("the saved brightness") { runBlocking { settings.brightnessLevel.first() } == brightness }
    }

    @Test
    fun qualityChangeTranscodesAndKeepsThePosition() {
        val activity = playing("mov1")
        val player = activity.mediaPlayer!!
        // The position is set before the switch so it can be checked once the new stream plays.
        player.setTime(60000L)
        activity.changeQuality(QualityOption(720, 4_000_000L, "720p \u2013 4 Mbps"))
        // The quality change replaces the static file with an HLS master playlist capped at the
        // chosen 4,000,000 bit/s.
        waitFor("the transcoded stream") { player.media?.uri?.toString()?.contains("master.m3u8") == true && player.isPlaying }
        assertTrue(player.media!!.uri.toString().contains("MaxStreamingBitrate=4000000"))
        waitFor("the kept position") { player.time >= 60000L }
        assertEquals(4_000_000L, activity.bitrate)
    }

    @Test
    fun subtitleColourIsSavedAndRebuildsThePlayer() {
        val activity = playing("mov1")
        val first = activity.mediaPlayer
        // The colour is saved to settings and the player is built again; the new instance must
        // differ from first and be playing.
        activity.viewModel.setFontColor(-65536)
        val settings = SettingsStore(activity.applicationContext)
        waitFor("the saved colour") { runBlocking { settings.subColor.first() } == -65536 }
        waitFor("the rebuilt player") { activity.mediaPlayer !== first && activity.mediaPlayer?.isPlaying == true }
    }

    @Test
    fun photoItemWithTrickplayDataGoesThroughTheIntentParcel() {
        val json = """{"Id":"ph1","Type":"Photo","Aperture":2.8,"ExposureTime":0.008,"Latitude":52.52,"Longitude":13.405,
            "Trickplay":{"property1":{}}}"""
        val parcel = Parcel.obtain()
        // Round-trips the item through a Parcel, the way an intent extra travels. The fractional
        // EXIF and GPS doubles and the nested trickplay map must survive.
        Gson().fromJson(json, Item::class.java).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val item = Item.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(listOf(2.8, 0.008, 52.52, 13.405), listOf(item.aperture, item.exposureTime, item.latitude, item.longitude))
        // The inner object under property1 was empty in the JSON, so its own property1 reads back
        // as null.
        assertEquals(null, item.trickPlay!!.property1!!.property1)
    }
}
