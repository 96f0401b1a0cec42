package app.search

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.bindMusicService
import com.alrolio.jellywave.di.DatabaseModule
import com.alrolio.jellywave.saveDemoSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.MediaServer

/** The search route: type-ahead results from the media server stand-in, the first error, and the search history. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MediaServer.start(0)
    // Media3 keeps session ids for the whole run: the music service's session is released at the end.
    private val music = bindMusicService()

    @After
    fun tearDown() {
        music.onDestroy()
        server.stop()
    }

    /** Starts the app with the demo user's saved session and opens the search route. */
    private fun onSearchScreen(block: () -> Unit) =
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { var ready = false; scenario.onActivity { ready = it.isSessionLoaded.value }; ready }
            scenario.onActivity { it.navController.navigate("search") }
            block()
        }

    /** Types [text]; the search follows after a 500 ms pause (the main looper's clock moves when the test moves it). */
    private fun type(text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The queries saved in the database file, read through a newly opened database. */
    private fun savedQueries() = DatabaseModule.appDatabase(context).let { database ->
        runBlocking { database.getSearchHistoryDao().getAll().first() }.map { it.query }.also { database.close() }
    }

    @Before
    fun saveSession() {
        saveDemoSession(server)
    }

    @Test
    fun typeAheadFindsItemsOfEachTypeAndPeopleThenShowsTheError() = onSearchScreen {
        type("o")
        compose.waitUntil(10_000) { shown("The Quiet Harbor") }
        for (name in listOf("Hollow Creek", "Second Summer", "Mara Ellison")) compose.onNode(hasScrollAction()).performScrollToNode(hasText(name))
        compose.onNodeWithText("Paper Lanterns").assertDoesNotExist()

        // With the server gone the first failed list's error shows.
        server.stop()
        type("x")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(server.baseUrl().substringAfter("//"), substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun historyIsSavedRenewedRemovedClearedAndKept() {
        onSearchScreen {
            // The keyboard's search key saves the query; saving it again renews its time (timestamps are in ms).
            val box = compose.onNode(hasSetTextAction())
            for (query in listOf("o", "Iron", " o ")) {
                box.performTextReplacement(query)
                box.performImeAction()
                compose.waitForIdle()
                Thread.sleep(10)
            }
            box.performTextClearance()
            compose.waitUntil(10_000) { shown("Recent searches") && shown("Iron") }
            // Newest first: the second entry is the older "Iron".
            compose.onAllNodesWithContentDescription("Remove")[1].performClick()
            compose.waitUntil(10_000) { !shown("Iron") }
            assertEquals(1, compose.onAllNodesWithText("o").fetchSemanticsNodes().size)
        }
        assertEquals(listOf("o"), savedQueries())

        // A new start lists the kept query; clearing removes it from the database.
        onSearchScreen {
            compose.waitUntil(10_000) { shown("o") }
            compose.onNodeWithText("Clear all").performClick()
            compose.waitUntil(10_000) { !shown("Recent searches") }
        }
        assertEquals(emptyList<String>(), savedQueries())
    }
}
