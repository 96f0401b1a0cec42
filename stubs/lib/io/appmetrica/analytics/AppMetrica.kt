// Stand-in for the AppMetrica analytics SDK (not rebuilt here): it takes the configuration and sends nothing.
package io.appmetrica.analytics

import android.content.Context

class AppMetricaConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = AppMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object AppMetrica {
    @Volatile
    var activeConfig: AppMetricaConfig? = null
        private set

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        activeConfig = config
    }
}
