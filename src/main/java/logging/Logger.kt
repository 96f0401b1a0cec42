package logging

import android.util.Log

/** Writes log lines. */
object Logger {
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
