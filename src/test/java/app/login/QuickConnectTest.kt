/*
 * Shows QuickConnectCard for a view model whose API points at a closed local port, so the Quick
 * Connect initiate call fails. The card must show its title at once and then the failure message.
 * Its OK button must call the close callback.
 */
package app.login

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import com.alrolio.jellywave.di.AppModule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Quick Connect card asks for a code and shows the failure, and OK closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QuickConnectTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun failedInitiateShowsTheErrorAndOkCloses() {
        // Nothing listens on port 1, so the initiate request fails without any server.
        ApiConfig.baseUrl = "http://127.0.0.1:1"
        val context = ApplicationProvider.getApplicationContext<Context>()
        val viewModel = LoginViewModel(AppModule.itemsRepository(AppModule.itemsApi(AppModule.okHttpClient())), AppModule.settingsStore(context))
        var closed = false
        compose.setContent { QuickConnectCard(viewModel) { closed = true } }
        compose.onNodeWithText("Quick Connect").assertExists()
        // The failure arrives asynchronously from the network call, so the test polls for the
        // message for up to 30 s before pressing OK.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Quick Connect failed").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        assertTrue(closed)
    }
}
