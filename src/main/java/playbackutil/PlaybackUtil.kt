package playbackutil

import android.os.Build
import android.os.Handler
import java.util.concurrent.CopyOnWriteArrayList

/** Facts about the device playback runs on. */
object PlaybackUtil {
    val deviceInfo: String = Build.DEVICE + ", " + Build.MODEL + ", " + Build.VERSION.SDK_INT
}

/** Posts work to the playback thread's handler. */
class LooperHandler(val handler: Handler) {
    fun post(task: Runnable): Boolean = handler.post(task)
}

/** Kind 0: stores the generated audio session id on the playback thread. */
class SessionIdTask(val state: app.runner.AudioSessionState, val sessionId: Int, val kind: Int) : Runnable {
    override fun run() {
        state.audioSessionId = sessionId
    }
}

/** Listeners that get each event with its id; after release they get nothing. */
class ListenerList {
    val listeners = CopyOnWriteArrayList<(Int, Any?) -> Unit>()
    var released = false

    fun sendEvent(eventId: Int, event: Any?) {
        if (!released) listeners.forEach { it(eventId, event) }
    }

    fun release() {
        listeners.clear()
        released = true
    }
}
