package app.home.ui

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import com.alrolio.jellywave.App
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.bindMusicService
import com.alrolio.jellywave.player.music.MusicPlayerService
import com.alrolio.jellywave.saveDemoSession
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MediaServer

/** The home route, which the app opens at start with a saved session, against the media server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: MediaServer
    private lateinit var music: MusicPlayerService

    @Before
    fun setUp() {
        // Media3 keeps session ids for the whole run: the music service's session is released at the end.
        music = bindMusicService()
    }

    @After
    fun tearDown() {
        music.onDestroy()
        server.stop()
    }

    /** Saves the demo user's session as the login does, then starts the app, which opens at "main". */
    private fun launch(server: MediaServer, block: (ActivityScenario<MainActivity>) -> Unit) {
        this.server = server
        saveDemoSession(server)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { var ready = false; scenario.onActivity { ready = it.isSessionLoaded.value }; ready }
            block(scenario)
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = compose.waitUntil(10_000) { shown(text) }

    private fun route(scenario: ActivityScenario<MainActivity>): String {
        var route = ""
        scenario.onActivity { route = it.navController.currentBackStackEntry!!.let { e -> "${e.destination.route} ${e.arguments?.getString("itemId")}" } }
        return route
    }

    @Test
    fun rowsFromTheServerRefreshAndOpenItemsAndProfile() = launch(MediaServer.start(0)) { scenario ->
        // Iron Meadow is half watched; after the two played episodes comes Stones; the latest row of each library.
        for (text in listOf("Continue watching", "Iron Meadow", "Next up", "Stones", "Latest movies", "Midnight Freight",
                "Latest shows", "Hollow Creek", "Categories", "Movies")) waitFor(text)
        assertEquals("main null", route(scenario))

        // Pull to refresh loads what changed on the server meanwhile: Stones played, so Rainmaker is next.
        val played = "${server.baseUrl()}/Users/${server.userId("demo")}/PlayedItems/ep13?api_key=${App.apiKey}"
        OkHttpClient().newCall(Request.Builder().url(played).post(ByteArray(0).toRequestBody()).build()).execute().close()
        compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        waitFor("Rainmaker")

        compose.onAllNodesWithText("Iron Meadow")[0].performClick()
        compose.waitForIdle()
        assertEquals("movie_details/{itemId}/{type} mov2", route(scenario))
        scenario.onActivity { it.navController.popBackStack() }

        // The top bar's third button, the profile, shows once the current user has loaded.
        val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        compose.waitUntil(10_000) { compose.onAllNodes(buttons).fetchSemanticsNodes().size == 3 }
        compose.onAllNodes(buttons)[2].performClick()
        compose.waitForIdle()
        assertEquals("profile null", route(scenario))
    }

    @Test
    fun categoryOpensTheLibraryList() = launch(MediaServer.start(0)) { scenario ->
        waitFor("Categories")
        waitFor("Movies")
        // The row lies below the small test screen: its card is clicked through its click action.
        compose.onAllNodesWithText("Movies")[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        scenario.onActivity {
            val entry = it.navController.currentBackStackEntry!!
            assertEquals("items/{parentId}/{genreId}/{tags}/{studio}/{type}/{title}", entry.destination.route)
            assertEquals("lib-movies", entry.arguments?.getString("parentId"))
        }
        for (text in listOf("6 items", "The Quiet Harbor", "Starfall Protocol")) waitFor(text)
        assertEquals(false, shown("Hollow Creek"))
    }

    @Test
    fun longPressMenuMarksPlayedAndUnplayedOpensExternallyAndShowsTheMessage() = launch(MediaServer.start(0)) { scenario ->
        waitFor("Iron Meadow")
        val ironMeadow = { compose.onAllNodesWithText("Iron Meadow")[0].performSemanticsAction(SemanticsActions.OnLongClick) }
        ironMeadow()
        compose.onNodeWithText("Mark played").performClick()
        compose.waitUntil(10_000) { server.isPlayed("demo", "mov2") }
        // Resume loads again: nothing is left to continue watching.
        compose.waitUntil(10_000) { !shown("Continue watching") }

        // Iron Meadow stays in a latest row.
        ironMeadow()
        compose.onNodeWithText("Mark unplayed").performClick()
        compose.waitUntil(10_000) { !server.isPlayed("demo", "mov2") }

        ironMeadow()
        compose.onNodeWithText("Open in another app").performClick()
        compose.waitForIdle()
        scenario.onActivity {
            val chooser = shadowOf(it).nextStartedActivityForResult.intent
            val target = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("${server.baseUrl()}/Videos/mov2/stream?static=true&api_key=${App.apiKey}", target.dataString)
        }

        ironMeadow()
        compose.onNodeWithText("Show file path").performClick()
        compose.waitUntil(5_000) { shown("OK") }
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(5_000) { !shown("OK") }
    }

    @Test
    fun hintWhileTheUserHasNoLibrary() {
        val data = File.createTempFile("empty", ".json").apply {
            writeText("""{"Users":[{"Id":"u1","Name":"demo","Password":"demo"}],"Persons":[],"Items":[]}""")
        }
        launch(MediaServer.start(0, -1, data.toPath())) { waitFor("No libraries to show yet. Pull down to refresh.") }
    }
}
