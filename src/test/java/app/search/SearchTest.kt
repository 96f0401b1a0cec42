package app.search

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.widget.compat.NetworkState
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.local.AppDatabase
import com.alrolio.jellywave.data.models.items.Items
import com.alrolio.jellywave.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MediaServer

/** Q1: a search finds the matching items of each type and people; Q2: the search history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun database() = Room.databaseBuilder(context, AppDatabase::class.java, "search-test.db").build()

    private fun viewModel(database: AppDatabase) =
        SearchViewModel(AppModule.itemsRepository(AppModule.itemsApi(AppModule.okHttpClient())), database.getSearchHistoryDao())

    /** Runs the main looper until [done] holds (the view model's coroutines resume there). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, done())
    }

    private fun names(state: NetworkState<Items>) = (state as NetworkState.Success).data.items.map { it.name }.toSet()

    @Test
    fun searchFindsMoviesSeriesEpisodesAndPeople() {
        val server = MediaServer.start(0)
        try {
            ApiConfig.baseUrl = server.baseUrl()
            App.baseUrl = server.login("demo", "demo")
            App.sessionId = server.userId("demo")
            val viewModel = viewModel(database())
            viewModel.search("  o ")
            idleUntil { viewModel.anyLoading.value == false }
            assertEquals(setOf("The Quiet Harbor", "Iron Meadow", "Starfall Protocol"), names(viewModel.movieResults.value))
            assertEquals(setOf("Hollow Creek"), names(viewModel.seriesResults.value))
            assertEquals(setOf("Second Summer", "Stones", "Flood Line"), names(viewModel.episodeResults.value))
            assertEquals(setOf("Mara Ellison", "Dev Okafor", "Tomas Berg", "June Halloway"), names(viewModel.personResults.value))
        } finally {
            server.stop()
        }
    }

    @Test
    fun historyIsSavedRenewedRemovedClearedAndKept() {
        // Nothing listens on port 1: the searches fail, but their queries are saved.
        ApiConfig.baseUrl = "http://127.0.0.1:1"
        val viewModel = viewModel(database())
        fun history() = viewModel.searchHistory.value.map { it.query }
        for (query in listOf(" cat ", "dog", "cat")) {
            Thread.sleep(5)
            viewModel.search(query)
            idleUntil { history().firstOrNull() == query.trim() }
        }
        assertEquals(listOf("cat", "dog"), history())
        runBlocking { RemoveHistoryEntry("dog", viewModel).invoke() }
        idleUntil { history() == listOf("cat") }

        val reopened = viewModel(database())
        idleUntil { reopened.searchHistory.value.map { it.query } == listOf("cat") }
        LazyStateSupplier(0, reopened).invoke()
        idleUntil { reopened.searchHistory.value.isEmpty() }
        assertEquals(emptyList<Any>(), runBlocking { database().getSearchHistoryDao().getAll().first() })
    }
}
