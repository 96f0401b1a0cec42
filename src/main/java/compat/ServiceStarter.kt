package compat

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts a service that promotes itself to the foreground (a plain start before API 26). */
object ServiceStarter {
    fun start(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
