package b0

/** A drag callback taking pixel deltas. */
class DeltaDragCallback(val onDelta: (Float) -> Unit) {
    /** Hands [delta] on. */
    fun a(delta: Float) {
        onDelta(delta)
    }
}
