/*
 * Runs the real download service against a local media server, signed in as demo. Each download
 * action is sent through DownloadActions, and its started intent is handed to the service by hand.
 * The test then polls the repository, the files and the notifications until the expected state
 * appears or ten seconds pass. Setup waits until the repository's in-memory list follows the
 * database, because the service reads new downloads from that list.
 */
package app.download

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import com.alrolio.jellywave.App
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Items
import com.alrolio.jellywave.utils.download.DownloadService
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MediaServer
import java.io.File
import java.net.URL

/** The download service against the media server: start, cover art, subtitles, pause, Range resume, remove. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    private lateinit var server: MediaServer
    private lateinit var service: DownloadService
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        server = MediaServer.start(0)
        ApiConfig.baseUrl = server.baseUrl()
        App.apiKey = server.login("demo", "demo")
        // Built with Robolectric and created, but commands reach it only through
        // deliverStartedIntent.
        service = Robolectric.buildService(DownloadService::class.java).create().get()
        // The service looks a new download up in the repository's list 100 ms after the insert, so the list must
        // already follow the table, as it does in the app once the player has created the repository.
        val repository = service.downloadManager
        // The probe row is a failed download, inserted and then cancelled. Once it has appeared
        // and gone again, the list is known to be live and empty.
        runBlocking { repository.container.dao.insertDownload(DownloadEntity("probe", "", "probe", "", DownloadStatus.FAILED, 0f, 0L, 0L)) }
        waitUntil("the downloads list") { repository.getDownload("probe") != null }
        runBlocking { repository.cancelDownload("probe") }
        waitUntil("the probe to go") { repository.getDownload("probe") == null }
    }

    @After
    fun stop() = server.stop()

    /**
     * Fetches the item as the server describes it, media streams included, so that the download
     * gets the same item the app would pass.
     */
    private fun item(id: String) = Gson().fromJson(
        URL("${server.baseUrl()}/Items?Ids=$id&Fields=MediaStreams&api_key=${App.apiKey}").readText(), Items::class.java
    ).items.first()

    /**
     * The complete file the server serves, used as the expected content.
     */
    private fun serverBytes(id: String) = URL("${server.baseUrl()}/Items/$id/Download?api_key=${App.apiKey}").readBytes()

    /** Hands the intent that DownloadActions started to the service, as the system would. */
    private fun deliverStartedIntent() {
        // Robolectric records started services instead of running them, so the last started intent
        // is taken from it and delivered with start id 1.
        val intent: Intent = shadowOf(app).nextStartedService
        service.onStartCommand(intent, 0, 1)
    }

    /**
     * Polls every 50 ms on the test thread, because the service works on its own threads. A false
     * condition after ten seconds fails with the name of what was awaited.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    @Test
    fun audioDownloadCompletesWithCoverAndRemoveDeletesEverything() {
        val repository = service.downloadManager
        DownloadActions.startDownload(app, item("trk1"))
        deliverStartedIntent()
        // Cover art is stored beside the download as the id plus "_cover.jpg"; its length is 0
        // while the file doesn't exist.
        val cover = File(app.filesDir, "trk1_cover.jpg")
        waitUntil("the completed download and its cover") {
            repository.getDownload("trk1")?.status == DownloadStatus.COMPLETED && cover.length() > 0
        }
        val file = File(app.filesDir, "trk1")
        assertArrayEquals(serverBytes("trk1"), file.readBytes())
        assertEquals("Neon Rain", repository.getDownload("trk1")!!.displayName)
        // The notification id is the hash code of the item id, and the finished notification must
        // carry the download-complete text.
        val done = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("trk1".hashCode())
        assertEquals(app.getString(R.string.download_complete), done.extras.getString(Notification.EXTRA_TEXT))

        // Removal must delete the row, the media file and the cover.
        DownloadActions.removeDownload(app, "trk1")
        deliverStartedIntent()
        waitUntil("the row to go") { repository.getDownload("trk1") == null }
        assertFalse(file.exists())
        assertFalse(cover.exists())
    }

    @Test
    fun pausedVideoResumesWithRangeThenFetchesSubtitles() {
        val repository = service.downloadManager
        val item = item("mov1")
        // A partial file of zeros: a resume that asks for the rest with a Range keeps these bytes as they are.
        val file = File(app.filesDir, "mov1")
        // 1000 zero bytes stand for what an earlier run wrote.
        file.writeBytes(ByteArray(1000))
        runBlocking {
            // The row records 1000 bytes done and a total of 0, so only the resume's response can
            // supply the real size.
            repository.container.dao.insertDownload(
                DownloadEntity("mov1", "${server.baseUrl()}/Items/mov1/Download?api_key=${App.apiKey}", "mov1",
                    "The Quiet Harbor", DownloadStatus.DOWNLOADING, 0.1f, 1000L, 0L, item = item)
            )
        }
        waitUntil("the row") { repository.getDownload("mov1") != null }

        DownloadActions.pauseDownload(app, "mov1")
        deliverStartedIntent()
        waitUntil("the pause") { repository.getDownload("mov1")?.status == DownloadStatus.PAUSED }

        DownloadActions.resumeDownload(app, "mov1")
        deliverStartedIntent()
        waitUntil("the subtitles after completion") { repository.getDownload("mov1")?.subtitles?.isNotEmpty() == true }
        val full = serverBytes("mov1")
        // If the resume fetched the whole file again, the first 1000 bytes would be the server's
        // bytes and not zeros. The expected file is therefore the zeros followed by the server's
        // file from offset 1000.
        val expected = ByteArray(1000) + full.copyOfRange(1000, full.size)
        assertArrayEquals(expected, file.readBytes())
        val download = repository.getDownload("mov1")!!
        assertEquals(DownloadStatus.COMPLETED, download.status)
        // The total, 0 before the resume, must now be the full size.
        assertEquals(full.size.toLong(), download.totalBytes)
        // Exactly one subtitle file must have been saved, named by the row, and it must hold the
        // server's subtitle line.
        val subtitle = File(app.filesDir, download.subtitles.single().fileName)
        assertTrue(subtitle.readText().contains("The tide is late tonight."))
    }
}
