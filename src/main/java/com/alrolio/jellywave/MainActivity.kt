package com.alrolio.jellywave

import A7.b_2

import A8.E_2

import H3.C_2

import a8.J_2

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Z
import androidx.lifecycle.lifecycleScope

import app.ContextAvailableCallback

import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.D1_2

import d.l

import j.g_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.settings.SettingsStore

import splash.SplashCondition

import app.player2.MusicPlayerViewModel

import y7.d_2

class MainActivity :
    g_2(), b_2<Any?> {

    lateinit var settingsStore: SettingsStore
    lateinit var navController: C_2
    var extrasHolder: E_2? = null

    @Volatile
    var componentManager: y7.b_2? = null
    val componentLock = Any()
    var injected: Boolean = false

    init {
        W(ContextAvailableCallback(this, 0))
    }

    // Route requested via the navigate_to intent extra
    val navigateTo = mutableStateOf<String?>(null)
    val viewModel: MusicPlayerViewModel by viewModels()
    val isDrawerOpen = mutableStateOf(false)
    val _startRoute = mutableStateOf("login")

    override fun C(): Z {
        return J_2.r(this, super.C())
    }

    fun getComponentManager(): y7.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = y7.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * This calls super.onCreate, so it must run once per creation, from onCreate, in place of the
     * usual super call.
     */
    fun initActivityState(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val retainedManager = getComponentManager().d as y7.b_2
        val holder = (y7.b_2.b(retainedManager.c, retainedManager.d as l).a(c_2.A(d_2::class.java)) as d_2).c
        extrasHolder = holder

        // Fill the holder's creation extras once, while the activity is being created
        if (holder.c == null) {
            val extras = D()
            if (!holder.b) {
                throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
            }
            holder.c = extras
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // API 31 (S) and above take a different construction path than older releases.
        val splashScreen: t5.e_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            L1.c_2(this)
        } else {
            t5.e_2(this)
        }
        splashScreen.B()
        splashScreen.L(SplashCondition(23, this))
        // Splash setup runs before this call, which is where super.onCreate happens.
        initActivityState(savedInstanceState = savedInstanceState)
        D1_2.g = this

        lifecycleScope.launch(Dispatchers.IO) { handle("VIDEO PLAYER ON CREATE") }

        // Only the launching intent is read here; later intents reach onNewIntent instead.
        intent?.getStringExtra("navigate_to")?.let { target ->
            navigateTo.value = target
        }

        viewModel.f(this)

        setContent {
            JellyWaveMasterTheme {
                RootScreen(this)
                        }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the extras lets the next creation fill them again, since initActivityState
        // fills them only when they are null.
        extrasHolder?.c = null
        }

    override fun l(): Any {
        return  getComponentManager().l()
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
