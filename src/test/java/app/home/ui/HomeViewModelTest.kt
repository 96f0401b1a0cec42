package app.home.ui

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import api.ItemsApi
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.items.ItemsRepository
import app.widget.compat.NetworkState
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.items.CategoryLatestItems
import com.alrolio.jellywave.data.models.items.Item
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.cancel
import java.util.concurrent.CopyOnWriteArrayList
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

/** Home against a small local HTTP server: the rows load (H1) and the long-press handlers mark played / unplayed (H2). */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val requests = CopyOnWriteArrayList<String>()
    private lateinit var server: HttpServer
    private lateinit var viewModel: HomeViewModel

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests += "${ex.requestMethod} ${ex.requestURI}"
            val body = when (ex.requestURI.path) {
                "/UserViews" -> """{"Items":[{"Id":"lib1","Name":"Films","Type":"CollectionFolder"}],"StartIndex":0,"TotalRecordCount":1}"""
                "/Items/Latest" -> """[{"Id":"m1","Name":"A film","Type":"Movie"}]"""
                else -> ""
            }.toByteArray()
            ex.sendResponseHeaders(if (body.isEmpty()) 204 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        ApiConfig.baseUrl = "http://127.0.0.1:${server.address.port}"
        App.sessionId = "user1"
        val api = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(ItemsApi::class.java)
        viewModel = HomeViewModel(ItemsRepository(api))
    }

    @After
    fun stop() {
        viewModel.viewModelScope.cancel()
        server.stop(0)
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            // What the compose frame loop does: publish state writes, then run the main looper.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun libraryViewsThenLatestPerLibraryLoad() {
        viewModel.getCategories()
        viewModel.getLatest()
        waitFor { viewModel.latest.value is NetworkState.Success }

        @Suppress("UNCHECKED_CAST")
        val latest = (viewModel.latest.value as NetworkState.Success).value as List<CategoryLatestItems>
        assertEquals("Films", latest.single().categoryName)
        assertEquals("A film", latest.single().items.single().name)
        assertTrue(requests.contains("GET /UserViews?userId=user1"))
    }

    @Test
    fun longPressHandlersMarkPlayedAndUnplayed() {
        val item = Gson().fromJson("""{"Id":"m1","Name":"A film"}""", Item::class.java)
        ItemPressHandler(viewModel, 0).invoke(item)
        waitFor { requests.contains("POST /Users/user1/PlayedItems/m1") }
        ItemPressHandler(viewModel, 1).invoke(item)
        waitFor { requests.contains("DELETE /Users/user1/PlayedItems/m1") }

        assertTrue(requests.contains("POST /Users/user1/PlayedItems/m1"))
        assertTrue(requests.contains("DELETE /Users/user1/PlayedItems/m1"))
    }
}
