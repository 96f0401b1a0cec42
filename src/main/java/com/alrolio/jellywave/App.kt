package com.alrolio.jellywave

import app.BaseApp

import com.alrolio.jellywave.data.models.filter.Genres

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

class App : BaseApp() {
    companion object {
        /**
         * Assigned in onCreate; reading it before the application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        var sessionId:String = ""
        var baseUrl: String = ""
        var genres: Genres? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Set before analytics starts, so code reached from here can already read instance.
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
