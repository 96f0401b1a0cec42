package com.alrolio.jellywave

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.settings.SettingsStore
import app.settings.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.MediaServer

/**
 * The start command (see README): the media server replacement on 127.0.0.1 (port from -Dmediaserver.port,
 * default 8096), then the app (App, then MainActivity) under Robolectric pointed at it, logging in as the user
 * given by -Dapp.user / -Dapp.password (demo / demo) and printing what the screen shows at each step.
 * Not part of the test run: `mvn test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(title: String) {
        compose.waitForIdle()
        println("==== $title ====")
        println(compose.onRoot(useUnmergedTree = false).printToString(maxDepth = Int.MAX_VALUE))
    }

    @Test
    fun run() {
        val server = MediaServer.start(Integer.getInteger("mediaserver.port", 8096))
        println("media server: ${server.baseUrl()}")
        try {
            val app = ApplicationProvider.getApplicationContext<App>()
            runBlocking { app.dataStore.edit { it[SettingsStore.addressKey] = server.baseUrl() } }
            bindMusicService()
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                show("start")
                val fields = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
                if (fields >= 2) {
                    compose.onAllNodes(hasSetTextAction())[0].performTextInput(System.getProperty("app.user", "demo"))
                    compose.onAllNodes(hasSetTextAction())[1].performTextInput(System.getProperty("app.password", "demo"))
                    show("credentials typed")
                    clickText(app.getString(R.string.login))
                    Thread.sleep(1500)
                    compose.waitForIdle()
                    show("after log in")
                }
            }
        } finally {
            server.stop()
        }
    }

    private fun clickText(text: String): SemanticsNodeInteraction =
        compose.onAllNodes(hasText(text))[0].performClick()
}
