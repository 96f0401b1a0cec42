/*
 * Exercises the item detail view models, the playlist view model, subtitle upload and two composed
 * screens against a local media server. Before each test it signs in as demo by setting the
 * ApiConfig and App fields. Most tests start a load, then poll the view model's NetworkState
 * fields and compare them with what the server reports: favourite, played and playlist contents.
 * The last test starts the whole activity, which reads an empty saved sign-in, so it signs in
 * again before navigating.
 */
package app.itemdetail

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import api.ItemsApi
import app.api.ApiConfig
import app.api.items.ItemsRepository
import app.widget.compat.NetworkState
import com.alrolio.jellywave.App
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.bindMusicService
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.MediaServer

/** The item detail view models against the media server stand-in, signed in as demo. */
@RunWith(RobolectricTestRunner::class)
class ItemDetailTest {
    private lateinit var server: MediaServer
    private lateinit var repository: ItemsRepository
    private lateinit var viewModel: ItemDetailViewModel

    @get:Rule
    val compose = createComposeRule()

    @Before
    fun start() {
        server = MediaServer.start(0)
        ApiConfig.baseUrl = server.baseUrl()
        App.apiKey = server.login("demo", "demo")
        App.sessionId = server.userId("demo")
        // The repository gets a Retrofit service built here with a plain Gson converter, not one
        // built from the app's AppModule client.
        val api = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(ItemsApi::class.java)
        repository = ItemsRepository(api)
        viewModel = ItemDetailViewModel(repository)
    }

    @After
    fun stop() = server.stop()

    /**
     * Each of at most 250 rounds applies pending snapshot writes and runs queued main-looper work
     * before checking, about five seconds of sleeps in all. On timeout it returns quietly, and the
     * assertion that follows fails instead.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Throws a ClassCastException unless the state is a Success whose data is an Items.
     */
    private fun items(state: NetworkState<Any?>) = ((state as NetworkState.Success).data as Items).items

    @Test
    fun seriesShowsItsSeasonsAndAPersonTheirWorks() {
        viewModel.load("ser1", "Series")
        // Waiting on next-up only until it leaves Loading lets the test go on whether that request
        // succeeds or fails.
        waitFor { viewModel.seasonsState.value is NetworkState.Success && viewModel.nextUpState.value !is NetworkState.Loading }
        assertEquals("Hollow Creek", ((viewModel.itemState.value as NetworkState.Success).data as Item).name)
        assertEquals(listOf("sea1", "sea2"), items(viewModel.seasonsState.value).map { it.id })

        val person = ItemDetailViewModel(repository)
        person.load("p1", "Person")
        waitFor { person.personMoviesState.value is NetworkState.Success }
        assertTrue(items(person.personMoviesState.value).isNotEmpty())

        // A director's or writer's chip opens the person by name.
        val byName = ItemDetailViewModel(repository)
        // A name given in place of an id resolves to the person's item, p1.
        byName.load("Mara Ellison", "Person")
        waitFor { byName.itemState.value !is NetworkState.Loading }
        assertEquals("p1", ((byName.itemState.value as NetworkState.Success).data as Item).id)
    }

    @Test
    fun favouriteAndPlayedChangesReachTheServerAndTheScreen() {
        viewModel.load("mov1", "Movie")
        waitFor { viewModel.itemState.value is NetworkState.Success }
        val movie = (viewModel.itemState.value as NetworkState.Success).data as Item

        viewModel.setFavorite("mov1", true)
        // The handler is invoked with the loaded movie. The wait below expects both the favourite
        // set just before and a played mark.
        ItemActionHandler(viewModel, 0)(movie)
        waitFor {
            val shown = (viewModel.itemState.value as NetworkState.Success).data as Item
            shown.userData?.isFavorite == true && shown.userData?.played == true
        }
        assertTrue(server.isFavorite("demo", "mov1"))
        assertTrue(server.isPlayed("demo", "mov1"))

        // The favourite coroutines change the favourite mark alone, on the server and the screen.
        runBlocking { ClearFavoriteCoroutine(viewModel, "mov1")() }
        assertFalse(server.isFavorite("demo", "mov1"))
        assertEquals(false, ((viewModel.itemState.value as NetworkState.Success).data as Item).userData?.isFavorite)
        runBlocking { SetFavoriteCoroutine(viewModel, "mov1")() }
        // Setting the favourite again keeps the played mark from before.
        assertTrue(server.isFavorite("demo", "mov1") && server.isPlayed("demo", "mov1"))
        val shown = (viewModel.itemState.value as NetworkState.Success).data as Item
        assertTrue(shown.userData?.isFavorite == true && shown.userData?.played == true)
    }

    @Test
    fun playlistIsCreatedAndTheItemAdded() = runBlocking {
        val playlists = PlaylistViewModel(repository)
        playlists.createPlaylist(false, "Evening")
        // Checked straight after the call, before any wait, so the flag must already be set when
        // createPlaylist returns.
        assertTrue(playlists.isCreating.value)
        waitFor { playlists.playlists.value is NetworkState.Success }
        @Suppress("UNCHECKED_CAST")
        val created = (playlists.playlists.value as NetworkState.Success<List<Item>>).data.single { it.name == "Evening" }

        playlists.addItemsToPlaylist(created.id, listOf("mov1"))
        assertTrue(playlists.isAdding.value)
        // Read from the server with no wait after addItemsToPlaylist.
        assertEquals(listOf("mov1"), server.playlistItemIds(created.id))
    }

    @Test
    fun subtitleUploadSendsTheFileAndReportsErrors() = runBlocking {
        val file = File.createTempFile("film", ".srt").apply { writeText("1\n00:00:01,000 --> 00:00:02,000\nHello\n") }
        val request = SubtitleRequest(file.path, "eng", false, "srt", true)

        // The same file uploads for the movie but fails for the series. The outcome is read from
        // the returned value's isSuccess and isFailure, not from a thrown error.
        assertTrue(UploadSubtitleCoroutine("mov1", viewModel)(request).isSuccess)
        assertTrue(UploadSubtitleCoroutine("ser1", viewModel)(request).isFailure)
    }

    @Test
    fun playlistIsPickedFromTheDialogDropdown() {
        val playlists = PlaylistViewModel(repository)
        compose.setContent { showPlaylistDialog(true, listOf("mov1"), {}, playlists) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Select a playlist").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Select a playlist").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Road Trip").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Road Trip").performClick()
        compose.onAllNodesWithText("Add to playlist").filter(hasClickAction()).onFirst().performClick()
        compose.waitUntil(30_000) { "mov1" in server.playlistItemIds("pl1") }
    }

    @Test
    fun themeSongPlaysFromTheTopBar() {
        val music = bindMusicService()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { var ready = false; scenario.onActivity { ready = it.isSessionLoaded.value }; ready }
            compose.waitForIdle()
            // The start reads the (empty) saved sign-in: sign in again against the server.
            ApiConfig.baseUrl = server.baseUrl()
            App.apiKey = server.login("demo", "demo")
            App.sessionId = server.userId("demo")
            scenario.onActivity { it.navController.navigate("movie_details/ser1/Series") }
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Theme song").fetchSemanticsNodes().isNotEmpty() }
            // The disabled check comes right after the click with no wait in between, so the
            // button must turn off as soon as it is pressed.
            compose.onNodeWithText("Theme song").assertIsEnabled().performClick()
            compose.onNodeWithText("Theme song").assertIsNotEnabled()
        }
        // The music service is destroyed only after the use block has closed the activity.
        music.onDestroy()
    }
}
