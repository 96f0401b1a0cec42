package androidx.lifecycle

/**
 * The whole process's lifecycle: [startedCount] counts started activities and [resumedCount] resumed ones;
 * [pauseSent] and [stopSent] tell that a pause and a stop were sent; [events] takes the events.
 */
class ProcessLifecycle : LifecycleOwner {
    var startedCount = 0
    var resumedCount = 0
    var pauseSent = true
    var stopSent = true
    val events = EventSink(LifecycleRegistry(this))

    override val lifecycle: Lifecycle get() = events.registry

    /** Hands events to the registry. */
    class EventSink(val registry: LifecycleRegistry) {
        fun handleLifecycleEvent(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }
}
