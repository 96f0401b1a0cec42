package app.itemdetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.oblevik.NO_FILE_LABEL
import com.alrolio.jellywave.App
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.bindMusicService
import com.alrolio.jellywave.player.music.MusicPlayerService
import com.alrolio.jellywave.saveDemoSession
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MediaServer

/**
 * The detail route's options menu, opened after the app's start with a saved session, against the media server stand-in.
 * Runs on Robolectric's default 320dp-wide screen: on a wider one (w360dp, w400dp, land) a dialog holding a text field
 * never settles under Robolectric, a plain material3 AlertDialog with one TextField and no app code as well.
 */
@RunWith(RobolectricTestRunner::class)
class ItemDetailRouteTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: MediaServer
    private lateinit var music: MusicPlayerService

    @Before
    fun setUp() {
        music = bindMusicService()
        server = MediaServer.start(0)
    }

    @After
    fun tearDown() {
        music.onDestroy()
        server.stop()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Starts the app with the demo user's saved session, opens the movie [itemId]'s detail route and picks [option] in its menu. */
    private fun chooseFromOptionsMenu(option: String, itemId: String, name: String, block: (ActivityScenario<MainActivity>) -> Unit) {
        saveDemoSession(server)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { var ready = false; scenario.onActivity { ready = it.isSessionLoaded.value }; ready }
            scenario.onActivity { it.navController.navigate("movie_details/$itemId/Movie") }
            compose.waitUntil(10_000) { shown(name) }
            // The options button is the top bar's rightmost button.
            val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            val bounds = buttons.fetchSemanticsNodes().map { it.boundsInRoot }
            buttons[bounds.indices.filter { bounds[it].top < 50f }.maxBy { bounds[it].left }].performClick()
            compose.waitUntil(5_000) { shown(option) }
            compose.onNodeWithText(option).performClick()
            block(scenario)
        }
    }

    @Test
    fun addToPlaylistFromTheOptionsMenu() = chooseFromOptionsMenu("Add to playlist", "mov1", "The Quiet Harbor") {
        compose.waitUntil(10_000) { shown("Select a playlist") }
        compose.onNodeWithText("Select a playlist").performClick()
        compose.waitUntil(10_000) { shown("Road Trip") }
        compose.onNodeWithText("Road Trip").performClick()
        compose.onAllNodesWithText("Add to playlist").filter(hasClickAction()).onFirst().performClick()
        compose.waitUntil(10_000) { "mov1" in server.playlistItemIds("pl1") }
        compose.waitUntil(10_000) { !shown("Select a playlist") && !shown("Road Trip") }
    }

    @Test
    fun uploadSubtitleFromTheOptionsMenu() = chooseFromOptionsMenu("Upload subtitle", "mov2", "Iron Meadow") { scenario ->
        compose.waitUntil(10_000) { shown(NO_FILE_LABEL) }
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.DropdownList)).performClick()
        compose.waitUntil(5_000) { shown("English") }
        compose.onNodeWithText("English").performClick()
        compose.onNodeWithText(NO_FILE_LABEL).performClick()
        // The file picker is the host's part: its result hands back a subtitle file.
        val file = File.createTempFile("film", ".srt").apply { writeText("1\n00:00:01,000 --> 00:00:02,000\nHello\n") }
        scenario.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult.intent
            shadowOf(it).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        compose.waitUntil(5_000) { shown(file.name) }
        compose.onNodeWithText("Upload").performClick()
        val stream = "${server.baseUrl()}/Videos/mov2/mov2/Subtitles/2/Stream.srt?api_key=${App.apiKey}"
        compose.waitUntil(10_000) {
            OkHttpClient().newCall(Request.Builder().url(stream).build()).execute().use { it.isSuccessful && "Hello" in it.body!!.string() }
        }
        compose.waitUntil(10_000) { !shown(NO_FILE_LABEL) && !shown(file.name) }
    }
}
