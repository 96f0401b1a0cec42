package analytics

import android.os.SystemClock
import playbackutil.ListenerList

/** Sends playback events to its listeners and keeps the time of each event id. */
class AnalyticsDispatcher(val listeners: ListenerList) {
    val eventTimes = HashMap<Int, Long>()

    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, eventId: Int, action: Any?) {
        eventTimes[eventId] = eventTime
        listeners.sendEvent(eventId, action)
    }
}

/** An event a listener list hands to its listeners; kind tells which. */
data class AnalyticsEvent(val kind: Int)
