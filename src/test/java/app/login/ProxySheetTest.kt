/*
 * Renders the settings sheet with an empty starting address, fills the Host and Port fields found
 * by their labels, and presses Save. A port out of range must show the range error. A valid port
 * must reach the submit callback, be persisted in SettingsStore and become ApiConfig.baseUrl.
 */
package app.login

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.settings.SettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import proxy.showSettingsSheet

/** The address sheet validates the port, then saves the address and uses it for the calls. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProxySheetTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun sheetValidatesAndSavesTheAddress() {
        var submitted: String? = null
        compose.setContent {
            showSettingsSheet(rememberModalBottomSheetState(skipPartiallyExpanded = true), "", {}, { submitted = it })
        }
        // The sheet's content appears only once the sheet is shown, so the test waits for the Save
        // button before typing.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Host").performTextReplacement("media.local")
        // 70000 is above 65535, the largest TCP port, so Save must refuse it with the range
        // message.
        compose.onNodeWithText("Port").performTextReplacement("70000")
        compose.onNodeWithText("Save").performClick()
        compose.onNodeWithText("Port must be between 1 and 65535").assertExists()

        compose.onNodeWithText("Port").performTextReplacement("8097")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(30_000) { submitted != null }
        assertEquals("http://media.local:8097", submitted)
        val store = SettingsStore(ApplicationProvider.getApplicationContext<Context>())
        // addressFlow can emit null before the save lands, so the wait takes the first non-null
        // value read through a second store instance.
        val saved = runBlocking { withTimeout(30_000) { store.addressFlow.first { it != null } } }
        assertEquals("http://media.local:8097", saved)
        assertEquals("http://media.local:8097", ApiConfig.baseUrl)
    }
}
