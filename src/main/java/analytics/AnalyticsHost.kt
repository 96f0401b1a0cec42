package analytics

import android.util.Log

/** The analytics runtime as its parts reach it: here, its logger. */
class AnalyticsHost(val logger: Logger) {
    /** Log output by level. */
    class Logger {
        val verbose = Level(Log.VERBOSE)
    }

    /** Writes messages at one level, each with a value. */
    class Level(private val priority: Int) {
        fun log(value: Any?, message: String) {
            Log.println(priority, "Analytics", "$message: $value")
        }
    }

    companion object {
        /** Fails when the logger was not created yet. */
        fun checkReady(logger: Logger?) {
            checkNotNull(logger) { "Component not created" }
        }
    }
}
