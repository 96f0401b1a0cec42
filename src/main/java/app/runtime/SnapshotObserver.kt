package app.runtime

/** Records the state objects read while it observes. */
class SnapshotObserver {
    val reads = LinkedHashSet<Any?>()

    /** Records a read of [state]. */
    fun recordRead(state: Any?) {
        reads.add(state)
    }
}
