/*
 * Drives the whole app through its items route, on a tall test screen, against a local media
 * server. Each test starts its own server and hands it to showRoute, which launches the main
 * activity. It waits for the session, points the API at the server, signs in and navigates, then
 * runs the test's steps. The helpers find nodes by text, by position or through the route's view
 * model, and they wait on the main looper's clock because sheets and dialogs only lay out once
 * time passes. tearDown stops the music service and the server after every test.
 */
package app.data.jobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.api.ApiConfig
import app.widget.compat.NetworkState
import com.alrolio.jellywave.App
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.bindMusicService
import com.alrolio.jellywave.data.models.items.Items
import com.alrolio.jellywave.player.music.MusicPlayerService
import com.google.gson.Gson
import com.google.gson.JsonParser
import android.os.Looper
import java.io.File
import java.time.Duration
import java.nio.file.Files
import java.nio.file.Path
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.MediaServer

/** The items route, opened after the app's start, against the media server stand-in (signed in as demo). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ItemsRouteTest {
    /**
     * An empty rule, because ActivityScenario launches the activity itself and the rule must only
     * find its composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Set by each test before showRoute; tearDown reads it, so a test that never assigns it fails
     * there with an uninitialised-property error.
     */
    private lateinit var server: MediaServer
    private var music: MusicPlayerService? = null

    @After
    fun tearDown() {
        // Null when showRoute never ran, so nothing is destroyed then.
        music?.onDestroy()
        server.stop()
    }

    /** Starts the app, signs in against the server, opens [route] and runs [block] on the shown screen. */
    private fun showRoute(route: String, block: (ActivityScenario<MainActivity>) -> Unit) {
        // Bound before the activity launches, and kept so that tearDown can destroy it.
        music = bindMusicService()
        // use closes the scenario after the block, also when an assertion inside it throws.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { var ready = false; scenario.onActivity { ready = it.isSessionLoaded.value }; ready }
            compose.waitForIdle()
            // These are set only after the session has loaded and before navigate, so the route's
            // first requests go to this server with the demo login and overwrite whatever startup
            // set.
            ApiConfig.baseUrl = server.baseUrl()
            App.apiKey = server.login("demo", "demo")
            App.sessionId = server.userId("demo")
            scenario.onActivity { it.navController.navigate(route) }
            compose.waitForIdle()
            block(scenario)
        }
    }

    /** The route's view model (the one hiltViewModel created in the route's back stack entry). */
    private fun viewModel(scenario: ActivityScenario<MainActivity>): ItemsViewModel {
        lateinit var viewModel: ItemsViewModel
        // Asking a provider over the current back stack entry returns the instance that entry
        // already holds, not a new one. The `!!` fails if nothing is on the stack.
        scenario.onActivity { viewModel = ViewModelProvider(it.navController.currentBackStackEntry!!)[ItemsViewModel::class.java] }
        return viewModel
    }

    /**
     * The number of loaded items, or null while the state is anything but success.
     */
    private fun shown(viewModel: ItemsViewModel) = (viewModel.itemsState.value as? NetworkState.Success)?.data?.size

    /**
     * With present false it waits until no node shows the text, which is how tests check that a
     * row or a sheet has gone.
     */
    private fun waitForText(text: String, present: Boolean = true) = try {
        compose.waitUntil(20_000) {
            // Lets the main looper's clock move, so that sheets and dialog windows lay out their new content.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present
        }
    } catch (e: ComposeTimeoutException) {
        // Dialogs and sheets are separate roots, so every root's tree is printed before the
        // timeout is rethrown.
        val roots = compose.onAllNodes(isRoot())
        for (i in roots.fetchSemanticsNodes().indices) println(roots[i].printToString())
        throw e
    }

    /** The selection menu button: the rightmost button of the top bar. */
    private fun openSelectionMenu() {
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // The smallest bottom edge among clickable nodes is taken as the top bar's lower edge. For
        // example, if the bar's buttons end at 56 px and list rows start below that, only buttons
        // whose top is above 56 count.
        val topRow = buttons.minOf { it.boundsInRoot.bottom }
        val menu = buttons.filter { it.boundsInRoot.top < topRow }.maxBy { it.boundsInRoot.right }
        // The node is matched by its semantics id because the button has no text to match.
        compose.onNode(SemanticsMatcher("the selection menu") { it.id == menu.id }).performClick()
    }

    private fun openSheetEntry(text: String) {
        compose.onNodeWithContentDescription("Options").performClick()
        // Waiting for the entry's text makes sure the sheet has composed before it settles.
        waitForText(text)
        // The sheet slides in: clicks wait until it stands still.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        compose.waitForIdle()
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun listsALibraryFiftyAPageAndTheNextPageAtTheEnd() {
        // The stand-in's data with 60 more movies in the movie library (66 in all).
        val data = JsonParser.parseString(File("stubs/server/data/library.json").readText()).asJsonObject
        // The sixty extra movies are added to the library's items before the server loads the
        // file.
        for (i in 1..60) data.getAsJsonArray("Items")
            .add(JsonParser.parseString("""{"Id":"extra$i","Name":"Extra ${"%02d".format(i)}","Type":"Movie","ParentId":"lib-movies"}"""))
        val file: Path = Files.createTempFile("library", ".json")
        Files.writeString(file, data.toString())
        // The modified data file is handed to the server, so this server holds 66 movies where the
        // others hold 6.
        server = MediaServer.start(0, -1, file)
        showRoute("items/lib-movies/null/null/null/Movie/Movies") { scenario ->
            val viewModel = viewModel(scenario)
            // The first page holds 50 of the 66 items, while the header already shows the full
            // total.
            compose.waitUntil(20_000) { shown(viewModel) == 50 }
            waitForText("66 items")
            // Scrolling to index 49, the last loaded row, must make the route load the next page,
            // bringing the count to 66 = 50 + 16.
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(49)
            compose.waitUntil(20_000) { shown(viewModel) == 66 }
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(65)
            // The final row only exists once the second page has been appended.
            waitForText("Extra 60")
        }
    }

    @Test
    fun aGenrePickQueriesTheListAgain() {
        server = MediaServer.start(0)
        showRoute("items/lib-movies/null/null/null/Movie/Movies") {
            waitForText("Iron Meadow")
            // Six movies before filtering; picking Drama must cut the list to two and drop Iron
            // Meadow.
            waitForText("6 items")
            compose.onNodeWithText("Genre").performClick()
            compose.onNodeWithText("Drama").performClick()
            waitForText("2 items")
            compose.onNodeWithText("Iron Meadow").assertDoesNotExist()
            compose.onNodeWithText("The Quiet Harbor").assertExists()
            compose.onNodeWithText("Paper Lanterns").assertExists()
        }
    }

    @Test
    fun selectionSelectsAllDeletesAndAddsToAPlaylistAndACollection() {
        server = MediaServer.start(0)
        showRoute("items/lib-movies/null/null/null/Movie/Movies") {
            waitForText("Midnight Freight")
            // A long click enters selection mode with one item picked, shown as the "picked /
            // total" counter.
            compose.onNodeWithText("Iron Meadow").performTouchInput { longClick() }
            waitForText("1 / 6")
            openSelectionMenu()
            compose.onNodeWithText("Select all").performClick()
            waitForText("6 / 6")
            openSelectionMenu()
            compose.onNodeWithText("Select none").performClick()
            waitForText("0 / 6")

            // In selection mode a tap selects.
            compose.onNodeWithText("Midnight Freight").performClick()
            waitForText("1 / 6")
            // Deletion is checked on the server too: Midnight Freight is item mov6, and the total
            // drops from 6 to 5.
            openSheetEntry("Delete")
            waitForText("Midnight Freight", false)
            assertFalse(server.hasItem("mov6"))
            waitForText("5 items")

            compose.onNodeWithText("The Quiet Harbor").performTouchInput { longClick() }
            waitForText("1 / 5")
            openSheetEntry("Add to playlist")
            waitForText("Road Trip")
            compose.onNodeWithText("Road Trip").performClick()
            // The request runs in the background, so the test polls the server until the picked
            // movie (mov1) follows the two tracks already in the playlist.
            compose.waitUntil(10_000) { server.playlistItemIds("pl1") == listOf("trk1", "trk3", "mov1") }

            openSheetEntry("Add to collection")
            waitForText("Robot Saga Collection")
            compose.onNodeWithText("Robot Saga Collection").performClick()
            // The sheet closes once the pick is sent; the collection's items are then read
            // directly from the server.
            waitForText("Robot Saga Collection", false)
            val url = "${server.baseUrl()}/Items?ParentId=box1&api_key=${App.apiKey}"
            val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
            // mov1 must be appended after the collection's existing two items.
            assertEquals(listOf("mov2", "mov4", "mov1"), Gson().fromJson(body, Items::class.java).items.map { it.id })
        }
    }

    @Test
    fun inAPlaylistTheMenuRemovesEntriesAndTheSheetPlaysSongs() {
        server = MediaServer.start(0)
        showRoute("items/pl1/null/null/null/Playlist/Trip") { scenario ->
            waitForText("Afterglow")
            // This playlist holds Neon Rain and Afterglow, so removing the first leaves only trk3.
            compose.onNodeWithText("Neon Rain").performTouchInput { longClick() }
            waitForText("1 / 2")
            openSelectionMenu()
            compose.onNodeWithText("Remove from playlist").performClick()
            waitForText("Neon Rain", false)
            assertEquals(listOf("trk3"), server.playlistItemIds("pl1"))

            compose.onNodeWithText("Afterglow").performTouchInput { longClick() }
            waitForText("1 / 1")
            // Play must both navigate to the music player route and give the player view model
            // exactly the one picked track.
            openSheetEntry("Play")
            compose.waitUntil(10_000) {
                var playing = false
                scenario.onActivity {
                    playing = it.navController.currentDestination?.route == "music_player" &&
                        it.viewModel.tracks.value.map { track -> track?.id } == listOf("trk3")
                }
                playing
            }
        }
    }
}
