package androidx.lifecycle

/**
 * The whole process's lifecycle: a counts started activities and b resumed ones; c and d tell that
 * a pause and a stop were sent; f takes the events.
 */
class K_2 : LifecycleOwner {
    var a = 0
    var b = 0
    var c = true
    var d = true
    val f = EventSink(LifecycleRegistry(this))

    override val lifecycle: Lifecycle get() = f.registry

    /** Hands events to the registry. */
    class EventSink(val registry: LifecycleRegistry) {
        fun D1(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }
}
