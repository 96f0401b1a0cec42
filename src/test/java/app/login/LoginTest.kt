/*
 * Builds a LoginViewModel from the app's own module factories (HTTP client, API, repository and
 * settings store) and exercises it without a running server. Field validation is checked through
 * LoginActions. A failed network login is checked through authenticate and then loadErrorDetails.
 * The login response model is checked by a plain Gson parse.
 */
package app.login

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.auth.AuthResult
import com.alrolio.jellywave.di.AppModule
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login button's validation, and a failed login with its error details. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginTest {

    /**
     * Each call builds a fresh view model, so login state from one test never reaches another.
     */
    private fun viewModel(): LoginViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = AppModule.itemsApi(AppModule.okHttpClient())
        return LoginViewModel(AppModule.itemsRepository(api), AppModule.settingsStore(context))
    }

    @Test
    fun emptyFieldsShowErrorsAndSendNothing() {
        val viewModel = viewModel()
        val usernameError = mutableStateOf<String?>(null)
        val passwordError = mutableStateOf<String?>(null)
        // A username of three spaces counts as empty, so blank text is rejected as well as the
        // empty string. loginState staying Idle shows that no request was started.
        LoginActions(mutableStateOf("   "), mutableStateOf(""), usernameError, passwordError, viewModel).invoke()
        assertEquals("Username cannot be empty", usernameError.value)
        assertEquals("Password cannot be empty", passwordError.value)
        assertEquals(NetworkState.Idle, viewModel.loginState.value)

        // Running the action again recomputes both errors: the now valid username clears its
        // message, while the still empty password keeps its own.
        LoginActions(mutableStateOf("alice"), mutableStateOf(""), usernameError, passwordError, viewModel).invoke()
        assertNull(usernameError.value)
        assertEquals("Password cannot be empty", passwordError.value)
    }

    @Test
    fun failedLoginShowsTheErrorAndItsDetails() = runBlocking {
        // Nothing listens on port 1, so the request fails without any server.
        ApiConfig.baseUrl = "http://127.0.0.1:1"
        val viewModel = viewModel()
        // The state is read as soon as authenticate returns, so the failure must already be
        // recorded by then.
        viewModel.authenticate("alice", "wrong")
        assertTrue(viewModel.loginState.value is NetworkState.Error)
        assertEquals(false, viewModel.isLoggedIn.value)
        // The details are loaded in a separate step and land in status, not in loginState; their
        // text must name the connection failure.
        viewModel.loadErrorDetails()
        val details = (viewModel.status.value as NetworkState.Error).error!!.asString(ApplicationProvider.getApplicationContext())
        assertTrue(details, details.contains("ConnectException"))
    }

    @Test
    fun loginResponseWithAPlayingSessionParses() {
        // Parsed as the app's Retrofit converter does: an hour in 100 ns ticks, and a photo's fractional EXIF values.
        val json = """{"AccessToken":"t","SessionInfo":{"PlayState":{"PositionTicks":36000000000},
            "NowViewingItem":{"Id":"ph1","Aperture":2.8,"ExposureTime":0.008,"Latitude":52.52,"Longitude":13.405}}}"""
        val session = Gson().fromJson(json, AuthResult::class.java).sessionInfo
        // 36,000,000,000 ticks at ten million per second is 3600 s, one hour. That value is beyond
        // the Int range of about 2.1 billion, so positionTicks must hold a Long.
        assertEquals(36_000_000_000L, session.playState.positionTicks)
        assertEquals(2.8, session.nowViewingItem.aperture)
    }
}
