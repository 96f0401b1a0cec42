@file:OptIn(InternalComposeApi::class)

package g0

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether a restartable body runs: its parameters changed, or the composer may not skip; flags is not read. */
@Suppress("UNUSED_PARAMETER")
fun Composer.shouldRunBody(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** Ends the open node (true) or the open replace group (false). */
fun Composer.endNodeOrReplaceGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The runtime's error for a broken invariant. */
object s_2 {
    fun d(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message). Please report to Google or use https://goo.gle/compose-feedback")
}

/** A recomposer's apply-observer side: the lock b, the run state t, the changed objects g and the waiting frame w. */
class y0_2 {
    val b = Any()
    val t = MutableStateFlow(Recomposer.State.Idle)
    val g = ChangedSet()

    /** The frame waiting for work, taken once there is work to do; null when none waits. */
    var frame: CancellableContinuation<Unit>? = null

    /** Hands out the waiting frame when changes are pending, and clears it. */
    fun w(): CancellableContinuation<Unit>? {
        if (g.set.isEmpty()) return null
        val waiting = frame
        frame = null
        return waiting
    }

    /** The changed state objects that the next recomposition reads. */
    class ChangedSet {
        val set = MutableScatterSet<Any?>()

        fun a(element: Any?) {
            set.add(element)
        }
    }
}

/** Sets the state's value. */
fun MutableState<Any?>.setValue(value: Any?) {
    this.value = value
}
