package registry

/** Receives events, or null for none. */
fun interface Dispatcher {
    fun dispatch(event: Any?)
}

/** A value registered with an owner; release tells the callback and leaves the owner once. */
class Subscription(val owner: Owner, val value: Any?, val callback: ReleaseCallback?) {
    var released = false

    /** Holds the live subscriptions. */
    class Owner {
        val subscriptions = ArrayList<Subscription>()
    }
}

/** Told of a released value. */
fun interface ReleaseCallback {
    fun onRelease(value: Any?)
}
