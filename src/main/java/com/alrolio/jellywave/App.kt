/*
 * Holds process-wide state and starts analytics. onCreate stores the running instance in the
 * companion, then activates AppMetrica with a config built from a key. Any code can read the
 * companion fields.
 */
package com.alrolio.jellywave

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

import com.alrolio.jellywave.data.models.filter.Genres

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    companion object {
        /**
         * Set only in onCreate, so reading instance or context before then throws.
         */
        lateinit var instance: App

        var sessionId:String = ""
        var apiKey: String = ""
        val context: App get() = instance
        var genres: Genres? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Create the configuration object
        val config = AppMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .build()

        AppMetrica.activate(
            this,
            config
        )
    }
}
