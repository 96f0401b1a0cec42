/*
 * Runs the image editor and remote-image view models against a local media server, signed in as
 * demo through the app-wide ApiConfig and App fields. After each view model call, the test polls
 * its state while idling the main looper so that posted work runs. The apply case is confirmed on
 * the server side, by the item's primary image tag changing. The last case counts request paths
 * through an OkHttp interceptor.
 */
package app.images

import android.os.Looper
import app.api.ApiConfig
import app.api.items.ItemsRepository
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.di.AppModule
import com.google.android.gms.internal.measurement.RequestHelpers
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MediaServer

/** Against the media server stand-in: the item's images, and the remote search with its source filter and apply. */
@RunWith(RobolectricTestRunner::class)
class ImagesTest {
    private lateinit var server: MediaServer
    private lateinit var repository: ItemsRepository

    @Before
    fun setUp() {
        server = MediaServer.start(0)
        ApiConfig.baseUrl = server.baseUrl()
        App.apiKey = server.login("demo", "demo")
        App.sessionId = server.userId("demo")
        repository = ItemsRepository(AppModule.itemsApi(AppModule.okHttpClient()))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls for up to ten seconds in 20 ms steps, and fails with timed out once the deadline
     * passes while done is still false.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the item's images straight from the API and returns the Primary image's tag; first
     * throws if no Primary image is listed.
     */
    private fun primaryTag() = runBlocking { repository.apiInterface.getItemImages(buildGeneralHeader(), RequestHelpers.serverUrl("Items/mov1/Images")) }
        .first { it.imageType == "Primary" }.imageTag

    @Test
    fun editorListsTheItemsImages() {
        val viewModel = EditImagesViewModel(repository)
        loadItemImages(viewModel, "mov1")
        waitFor { !viewModel.uiState.value.isLoading }
        val state = viewModel.uiState.value
        assertEquals(null, state.error)
        assertTrue(state.images.any { it.imageType == "Primary" && it.size > 0 })
    }

    @Test
    fun remoteSearchFiltersBySourceAndAppliesAnImage() {
        // The tag from before the apply is kept, so a changed tag can show that the chosen image
        // reached the server.
        val before = primaryTag()
        val viewModel = RemoteImagesViewModel(repository)
        startRemoteImageSearch("mov1", "Movie", viewModel)
        waitFor { !viewModel.state.value.isLoading && viewModel.state.value.images.isNotEmpty() }
        assertEquals(setOf("PosterBase", "ArtShelf"), viewModel.state.value.images.map { it.providerName }.toSet())
        assertTrue(viewModel.state.value.images.all { it.type == "Primary" })

        FilterSelectListener(viewModel, 0).invoke("ArtShelf")
        waitFor { !viewModel.state.value.isLoading && viewModel.state.value.images.isNotEmpty() }
        val images = viewModel.state.value.images
        assertTrue(images.all { it.providerName == "ArtShelf" })

        ImageClickAction(viewModel, images.first(), "mov1", "Primary").invoke()
        waitFor { primaryTag() != before && !viewModel.state.value.isDownloading }
        assertEquals(null, viewModel.state.value.error)
    }

    @Test
    fun searchForASecondItemLoadsOnlyThatItemsImages() {
        // The interceptor runs on OkHttp's threads while the test thread reads the list, which is
        // why the list is synchronized.
        val requested = Collections.synchronizedList(ArrayList<String>())
        val client = AppModule.okHttpClient().newBuilder()
            .addInterceptor { requested.add(it.request().url.encodedPath); it.proceed(it.request()) }.build()
        val viewModel = RemoteImagesViewModel(ItemsRepository(AppModule.itemsApi(client)))
        startRemoteImageSearch("mov1", "Movie", viewModel)
        waitFor { !viewModel.state.value.isLoading && viewModel.state.value.images.isNotEmpty() }
        // Clearing here leaves only the second search's paths. distinct then folds repeated calls,
        // so the assertion fails if any mov1 path is requested.
        requested.clear()
        startRemoteImageSearch("mov2", "Movie", viewModel)
        waitFor { !viewModel.state.value.isLoading && viewModel.state.value.images.isNotEmpty() }
        assertEquals(listOf("/Items/mov2/RemoteImages"), requested.distinct())
    }
}
