/*
 * Seeds two finished downloads, a movie and an audio track, straight into the download service's
 * database. It then opens the download manager route and checks that each row shows only under its
 * own type's tab. Deleting the audio row sends a start intent, which the test takes from
 * Robolectric's queue and passes to the same service instance. After that, the row and the tab's
 * count disappear.
 */
package app.download

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.bindMusicService
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.utils.download.DownloadService
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The downloads screen lists a finished download in its tab, and delete removes it. */
@RunWith(RobolectricTestRunner::class)
class DownloadsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Builds a completed entity with progress 1f and 2048 of 2048 bytes, whose item Gson parses
     * from Id, Name and Type fields. The test relies on that Type, Movie or Audio, to place the
     * row under a tab.
     */
    private fun finished(id: String, name: String, type: String) = DownloadEntity(
        id, "", id, name, DownloadStatus.COMPLETED, 1f, 2048L, 2048L,
        item = Gson().fromJson("""{"Id":"$id","Name":"$name","Type":"$type"}""", Item::class.java)
    )

    @Test
    fun listsFinishedDownloadsByTabAndDeletes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The service is created but not started, so its download manager and database already
        // exist for the seeding below and for the later onStartCommand call.
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        runBlocking {
            service.downloadManager.container.dao.insertDownload(finished("mov2", "Iron Meadow", "Movie"))
            service.downloadManager.container.dao.insertDownload(finished("trk2", "Static Hearts", "Audio"))
        }
        // Media3 keeps session ids for the whole run: the music service's session is released at the end.
        val music = bindMusicService()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { var ready = false; scenario.onActivity { ready = it.isSessionLoaded.value }; ready }
            compose.waitForIdle()
            scenario.onActivity { it.navController.navigate("download_manager") }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Iron Meadow").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Static Hearts").assertDoesNotExist()

            // The tab label carries its row count, so the single seeded audio download gives Audio
            // (1); after the delete, the label drops back to plain Audio.
            compose.onNodeWithText("Audio (1)").performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Static Hearts").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Iron Meadow").assertDoesNotExist()

            compose.onAllNodesWithContentDescription("Delete")[0].performClick()
            // The delete starts the download service (the music controller started its own service before).
            val remove = generateSequence { shadowOf(app).nextStartedService }.first { it.action == "ACTION_REMOVE" }
            service.onStartCommand(remove, 0, 1)
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Static Hearts").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Audio").assertExists()
        }
        music.onDestroy()
    }
}
