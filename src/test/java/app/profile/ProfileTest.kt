/*
 * Runs the profile view model against a local media server that each test starts. setUp starts the
 * server on a free port, points the API base URL at it and logs in as the demo user. It stores the
 * key and user id in App's global fields, which the repository's requests then use. Each test
 * polls with waitFor, which drains the main looper between checks, and tearDown stops the server.
 */
package app.profile

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.api.items.ItemsRepository
import app.widget.compat.NetworkState
import com.alrolio.jellywave.App
import com.alrolio.jellywave.di.AppModule
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MediaServer
import java.io.File

/** Against the media server stand-in: the user's name loads, and a picked image becomes the avatar. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var server: MediaServer

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, so the base URL has to be read from the running
        // server rather than built from a fixed number.
        server = MediaServer.start(0)
        ApiConfig.baseUrl = server.baseUrl()
        App.apiKey = server.login("demo", "demo")
        App.sessionId = server.userId("demo")
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Robolectric's paused main looper runs posted work only when idled, so without this
            // call results posted to the main thread would not land and the loop would time out
            // after 10 s.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun languageChoiceBecomesTheAppLocale() {
        // AppCompat applies the app's languages through a running AppCompat activity.
        org.robolectric.Robolectric.buildActivity(com.alrolio.jellywave.ui.image_picker.ImagePickerFullScreen::class.java).create()
        app.settings.Languages.setLocale("fa")
        assertEquals("fa", androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun loadsTheUserAndUploadsTheAvatar() {
        val viewModel = ProfileViewModel(ItemsRepository(AppModule.itemsApi(AppModule.okHttpClient())))
        viewModel.loadUser()
        waitFor { viewModel.userState.value is NetworkState.Success }
        assertEquals("demo", (viewModel.userState.value as NetworkState.Success).data.name)

        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(bytes) }
        viewModel.uploadImage(ApplicationProvider.getApplicationContext(), Uri.fromFile(file))
        // Waits for both the version bump and the upload flag to clear, so the fetch below reads
        // the avatar only after the upload has finished; the fetched bytes must then match the
        // written file byte for byte.
        waitFor { viewModel.avatarVersion.intValue == 1 && !viewModel.isUploading.value }
        val avatar = OkHttpClient().newCall(Request.Builder().url("${server.baseUrl()}/Users/${App.sessionId}/Images/Primary").build())
            .execute().use { it.body!!.bytes() }
        assertArrayEquals(bytes, avatar)
    }
}
