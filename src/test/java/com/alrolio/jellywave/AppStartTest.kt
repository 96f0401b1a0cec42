package com.alrolio.jellywave

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The application and the launcher activity start, read the (empty) saved session and show the login route. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startsAtLoginWithoutSavedSession() {
        val music = bindMusicService()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(30_000) { var ready = false; scenario.onActivity { ready = it.isSessionLoaded.value }; ready }
            compose.waitForIdle()
            scenario.onActivity { activity ->
                assertEquals("login", activity.navController.currentDestination?.route)
                compose.onNodeWithText(activity.getString(R.string.login_title)).assertExists()
            }
        }
        // Releases the media session, whose id the next test's music service takes again.
        music.onDestroy()
    }
}
