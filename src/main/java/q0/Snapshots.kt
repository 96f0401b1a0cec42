package q0

import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicReference

/** A state object that knows how it was read: d(kind) tells whether it was read in that kind (1 composition, 4 snapshot flow). */
interface ReadAwareState {
    fun d(kind: Int): Boolean
}

/**
 * Collects changed-state notifications: b holds the pending sets, b() drains them into the changes that c() sends
 * to onChanged, and a runs the sending.
 */
class StateObserver(val a: (() -> Unit) -> Unit, val onChanged: (Set<Any?>) -> Unit) {
    val b = AtomicReference<Any?>(null)
    private val drained = ArrayList<Set<Any?>>()

    /** Takes every pending set; true when there was any. */
    fun b(): Boolean {
        var any = false
        while (true) {
            val pending = b.getAndSet(null) ?: break
            @Suppress("UNCHECKED_CAST")
            when (pending) {
                is Set<*> -> drained.add(pending as Set<Any?>)
                is List<*> -> (pending as List<Set<Any?>>).forEach { drained.add(it) }
            }
            any = true
        }
        return any
    }

    /** Sends each drained set to onChanged. */
    fun c() {
        val sets = ArrayList(drained)
        drained.clear()
        sets.forEach(onChanged)
    }
}
