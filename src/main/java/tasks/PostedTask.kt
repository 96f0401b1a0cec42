package tasks

import activityhelper.RecreationCallbacks
import android.app.Application

/** Kind 1 hands the token to the callbacks; kind 2 unregisters the callbacks from the application. */
class PostedTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        if (kind == 1) {
            (first as RecreationCallbacks).token = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as RecreationCallbacks)
        }
    }
}
