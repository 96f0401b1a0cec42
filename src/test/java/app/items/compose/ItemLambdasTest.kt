/*
 * Drives three composables under Robolectric with the Compose test rule. The first is the details
 * screen for an episode, inside a small NavHost. The second is the same screen showing a person's
 * dates under a forced time zone. The third is an option picker. Items are parsed from JSON with
 * Gson into the app's Item model. Each test sets content and clicks nodes by their visible text.
 * It then checks navigation arguments, rendered text or a value captured from a callback.
 */
package app.items.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import app.data.jobs.showOptionPicker
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.alrolio.jellywave.data.models.items.Item
import com.google.gson.Gson
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs that run through the item lambdas: the season card (ItemActionLambda) and picker entries (MappedLambda). */
@RunWith(RobolectricTestRunner::class)
class ItemLambdasTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun seasonCardOpensTheSeason() {
        val episode = Gson().fromJson(
            """{"Id":"ep11","Name":"The Dry Bed","Type":"Episode","SeasonId":"sea1","SeasonName":"Season 1","SeriesId":"ser1"}""",
            Item::class.java
        )
        // Assigned inside setContent, so it can only be read once the composition has run, which
        // the click and waitForIdle below ensure.
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "episode") {
                composable("episode") { PersonDetails(LocalContext.current, navController, episode) }
                // The target route pattern: the season click must fill its {itemId} and {type}
                // arguments, and the assertions below read them back from the current back stack
                // entry.
                composable("movie_details/{itemId}/{type}") { Text("details") }
            }
        }
        compose.onNodeWithText("Season 1").performClick()
        compose.waitForIdle()
        val args = navController.currentBackStackEntry!!.arguments!!
        assertEquals("sea1", args.getString("itemId"))
        assertEquals("Season", args.getString("type"))
    }

    @Test
    fun personDatesKeepTheirUtcDayWestOfUtc() {
        val person = Gson().fromJson(
            """{"Id":"p9","Name":"Ada","Type":"Person","PremiereDate":"1950-03-01T00:00:00.0000000Z","EndDate":"2000-03-01T00:00:00.0000000Z"}""",
            Item::class.java
        )
        val zone = TimeZone.getDefault()
        // New York is five hours behind UTC in March 1950, so midnight UTC on 1 March is 19:00 on
        // 28 February there; a formatter that used the default zone would show 28/02 instead.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            compose.setContent { PersonDetails(LocalContext.current, rememberNavController(), person) }
            // Day-first format, so 01/03 is 1 March; the age of 50 spans the start year 1950 to
            // the end year 2000.
            compose.onNodeWithText("01/03/1950 (50 years old)").assertExists()
            compose.onNodeWithText("01/03/2000").assertExists()
        } finally {
            // The default zone is process-wide, so it is put back even when an assertion fails,
            // and later tests run in the original zone.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun pickerEntryPicksItsOption() {
        var picked: String? = null
        compose.setContent {
            showOptionPicker("Sort by", Icons.Filled.SortByAlpha, arrayOf("Name", "Year"), null, { it }, { picked = it })
        }
        // The entries exist only after the title is clicked, so the two clicks must stay in this
        // order; picked must then hold the option string itself.
        compose.onNodeWithText("Sort by").performClick()
        compose.onNodeWithText("Year").performClick()
        compose.waitForIdle()
        assertEquals("Year", picked)
    }
}
