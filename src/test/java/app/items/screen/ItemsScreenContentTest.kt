/*
 * Builds the info card lambda directly with a movie parsed from JSON and renders it. The test
 * checks that the item's name shows and that pressing Close calls the dismiss callback.
 */
package app.items.screen

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.alrolio.jellywave.data.models.items.Item
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The item info card (kind 3 of ItemsScreenLambda). */
@RunWith(RobolectricTestRunner::class)
class ItemsScreenContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun infoCardShowsTheItemAndCloses() {
        val item = Gson().fromJson("""{"Id":"m1","Name":"The Dry Bed","Type":"Movie"}""", Item::class.java)
        var dismissed = false
        // The three lists are left empty, and the card is still expected to show the name and a
        // Close button.
        val card = ItemsScreenLambda(item, { dismissed = true }, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), 3)
        compose.setContent { card(currentComposer, 0) }
        compose.onNodeWithText("The Dry Bed").assertExists()
        compose.onNodeWithText("Close").performClick()
        compose.waitForIdle()
        assertTrue(dismissed)
    }
}
