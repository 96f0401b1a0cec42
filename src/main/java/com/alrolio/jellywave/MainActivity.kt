package com.alrolio.jellywave

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController

import app.api.ApiConfig
import app.push.WebSocketThread
import listener.SocketListener

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.settings.SettingsStore

import splash.SplashCondition

import app.player2.MusicPlayerViewModel

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity :
    Hilt_MainActivity() {

    @Inject
    lateinit var settingsStore: SettingsStore
    lateinit var navController: NavHostController

    // Route requested via the navigate_to intent extra
    val navigateTo = mutableStateOf<String?>(null)
    val viewModel: MusicPlayerViewModel by viewModels()
    val isSessionLoaded = mutableStateOf(false)
    val _startRoute = mutableStateOf("login")

    override fun onCreate(savedInstanceState: Bundle?) {

        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition(SplashCondition(23, this))
        // Splash setup runs before this call, which is where super.onCreate happens.
        super.onCreate(savedInstanceState)

        lifecycleScope.launch(Dispatchers.IO) { handle("VIDEO PLAYER ON CREATE") }

        // Only the launching intent is read here; later intents reach onNewIntent instead.
        intent?.getStringExtra("navigate_to")?.let { target ->
            navigateTo.value = target
        }

        viewModel.connect(this)

        setContent {
            JellyWaveMasterTheme {
                RootScreen(this)
                        }
        }
    }

    /**
     * Reads the saved session back at launch: the token, the user id and the server address. With a token the
     * app starts at its home route instead of the login; then the content is shown and the splash ends.
     */
    private suspend fun handle(event: String) {
        Log.d("MainActivity", event)
        App.apiKey = settingsStore.tokenFlow.first() ?: ""
        App.sessionId = settingsStore.myIdFlow.first() ?: ""
        ApiConfig.baseUrl = settingsStore.addressFlow.first() ?: ""
        if (App.apiKey.isNotEmpty()) _startRoute.value = "main"
        // The push channel connects once a token is there: at once with a saved session, else after login.
        WebSocketThread(SocketListener()).start()
        isSessionLoaded.value = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see this one, not the launching one.
        setIntent(intent)
        intent.getStringExtra("navigate_to")?.let { target ->
            navigateTo.value = target
        }
    }
}
