package app.data.jobs

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.rememberNavController
import api.ItemsApi
import app.api.items.ItemsRepository
import com.alrolio.jellywave.data.models.filter.Filters
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemsRouteTest {
    @get:Rule
    val compose = createComposeRule()

    /** Server calls seen by the fake API: method name and arguments. */
    private val calls = Collections.synchronizedList(mutableListOf<Pair<String, List<Any?>>>())
    private val names = listOf("First", "Second", "Third")
    private val deleted = Collections.synchronizedSet(mutableSetOf<String>())

    private fun item(index: Int): Item =
        Gson().fromJson("""{"Id":"id$index","Name":"${names[index]}","Type":"Movie"}""", Item::class.java)

    /** A server of three items under one parent, served two on the first page and the rest after. */
    private val api = Proxy.newProxyInstance(ItemsApi::class.java.classLoader, arrayOf(ItemsApi::class.java)) { _, method, args ->
        calls += method.name to args.toList()
        when (method.name) {
            "getItems" -> {
                val start = args[8] as Int
                val all = (0..2).filter { "id$it" !in deleted }.map(::item)
                Items(if (start == 0) all.take(2) else all.drop(2), start, all.size)
            }
            "getPlaylistItems" -> {
                val start = args[4] as Int
                val all = (0..2).filter { "id$it" !in deleted }.map(::item)
                Items(if (start == 0) all.take(2) else all.drop(2), start, all.size)
            }
            "removePlaylistEntries" -> {
                deleted += (args[1] as String).substringAfter("EntryIds=")
                Unit
            }
            "getFilters" -> Filters(listOf("Drama"), listOf("PG"), listOf(2020))
            "deleteItem" -> {
                deleted += (args[1] as String).substringAfterLast('/')
                Unit
            }
            else -> error("unexpected call ${method.name}")
        }
    } as ItemsApi

    private fun showRoute(parentId: String = "lib", type: String = "Movie") {
        compose.setContent {
            val viewModel = viewModel<ItemsViewModel>(factory = viewModelFactory {
                initializer { ItemsViewModel(ItemsRepository(api)) }
            })
            ItemsRoute(rememberNavController(), parentId, null, null, null, type, "Movies", viewModel)
        }
    }

    private fun itemCalls() = calls.filter { it.first == "getItems" }.map { it.second }

    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun listsTheParentPageByPageAndShowsTheCount() {
        showRoute()
        waitForText("Third")
        val pages = itemCalls()
        assertEquals("lib", pages[0][2])
        assertEquals("Movie", pages[0][6])
        assertEquals(listOf(0, 50), pages.map { it[8] })
        assertTrue(pages.all { it[7] == 50 })
        compose.onNodeWithText("3 items").assertExists()
    }

    @Test
    fun pickingAGenreQueriesTheListAgain() {
        showRoute()
        waitForText("Genre")
        compose.onNodeWithText("Genre").performClick()
        compose.onNodeWithText("Drama").performClick()
        compose.waitUntil(30_000) { itemCalls().any { it[11] == "Drama" } }
        assertEquals(0, itemCalls().last { it[11] == "Drama" }[8])
    }

    @Test
    fun longPressSelectsAndTheSheetDeletesTheSelection() {
        showRoute()
        waitForText("Third")
        compose.onNodeWithText("First").performTouchInput { longClick() }
        waitForText("1 / 3")
        compose.onNodeWithContentDescription("Options").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("First").fetchSemanticsNodes().isEmpty() }
        assertEquals(setOf("id0"), deleted)
        compose.onAllNodesWithText("Second").assertCountEquals(1)
    }

    @Test
    fun inAPlaylistTheSheetRemovesTheSelectedEntries() {
        showRoute("pl", "Playlist")
        waitForText("Third")
        assertEquals(listOf(0, 50), calls.filter { it.first == "getPlaylistItems" }.map { it.second[4] })
        compose.onNodeWithText("Second").performTouchInput { longClick() }
        waitForText("1 / 3")
        compose.onNodeWithContentDescription("Options").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Second").fetchSemanticsNodes().isEmpty() }
        assertTrue(calls.any { it.first == "removePlaylistEntries" && it.second[1] == "/Playlists/pl/Items?EntryIds=id1" })
        assertTrue(calls.none { it.first == "deleteItem" })
    }
}
