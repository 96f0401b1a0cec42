package i2

import androidx.core.os.CancellationSignal
import androidx.fragment.app.Fragment

/**
 * A pending change of a fragment's view to state [a] (2 visible, 3 gone, 4 invisible); it completes ([b]) once the
 * last of its signals [e] is removed.
 */
class PendingViewStateChange(val a: Int, val c: Fragment) {
    val e: MutableSet<CancellationSignal> = HashSet()
    var completed = false
        private set

    fun b() {
        completed = true
    }
}
