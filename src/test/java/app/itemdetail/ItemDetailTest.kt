package app.itemdetail

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import api.ItemsApi
import app.api.ApiConfig
import app.api.items.ItemsRepository
import app.widget.compat.NetworkState
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
    private lateinit var viewModel: ItemRepository

    @Before
    fun start() {
        server = MediaServer.start(0)
        ApiConfig.baseUrl = server.baseUrl()
        App.baseUrl = server.login("demo", "demo")
        App.sessionId = server.userId("demo")
        val api = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(ItemsApi::class.java)
        repository = ItemsRepository(api)
        viewModel = ItemRepository(repository)
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun items(state: NetworkState<Any?>) = ((state as NetworkState.Success).data as Items).items

    @Test
    fun seriesShowsItsSeasonsAndAPersonTheirWorks() {
        viewModel.load("ser1", "Series")
        waitFor { viewModel.seasonsState.value is NetworkState.Success && viewModel.nextUpState.value !is NetworkState.Loading }
        assertEquals("Hollow Creek", ((viewModel.itemState.value as NetworkState.Success).data as Item).name)
        assertEquals(listOf("sea1", "sea2"), items(viewModel.seasonsState.value).map { it.id })

        val person = ItemRepository(repository)
        person.load("p1", "Person")
        waitFor { person.personMoviesState.value is NetworkState.Success }
        assertTrue(items(person.personMoviesState.value).isNotEmpty())

        // A director's or writer's chip opens the person by name.
        val byName = ItemRepository(repository)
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
        ItemActionHandler(viewModel, 0)(movie)
        waitFor {
            val shown = (viewModel.itemState.value as NetworkState.Success).data as Item
            shown.userData?.isFavorite == true && shown.userData?.played == true
        }
        assertTrue(server.isFavorite("demo", "mov1"))
        assertTrue(server.isPlayed("demo", "mov1"))
    }

    @Test
    fun playlistIsCreatedAndTheItemAdded() = runBlocking {
        val playlists = PlaylistViewModel(repository)
        playlists.createPlaylist(false, "Evening")
        assertTrue(playlists.isCreating.value)
        waitFor { playlists.playlists.value is NetworkState.Success }
        @Suppress("UNCHECKED_CAST")
        val created = (playlists.playlists.value as NetworkState.Success<List<Item>>).data.single { it.name == "Evening" }

        playlists.addItemsToPlaylist(created.id, listOf("mov1"))
        assertTrue(playlists.isAdding.value)
        assertEquals(listOf("mov1"), server.playlistItemIds(created.id))
    }

    @Test
    fun subtitleUploadSendsTheFileAndReportsErrors() = runBlocking {
        val file = File.createTempFile("film", ".srt").apply { writeText("1\n00:00:01,000 --> 00:00:02,000\nHello\n") }
        val request = SubtitleRequest(file.path, "eng", false, "srt", true)

        assertTrue(UploadSubtitleCoroutine("mov1", viewModel)(request).isSuccess)
        assertTrue(UploadSubtitleCoroutine("ser1", viewModel)(request).isFailure)
    }
}
