@file:OptIn(InternalComposeApi::class)

package g0

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

/** The composer that compiled composable code receives. */
typealias r_2 = Composer

/** Whether a restartable body runs: its parameters changed, or the composer may not skip; flags is not read. */
@Suppress("UNUSED_PARAMETER")
fun Composer.N(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** startReplaceGroup. */
fun Composer.W(key: Int) = startReplaceGroup(key)

/** Ends the open node (true) or the open replace group (false). */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** skipToGroupEnd. */
fun Composer.Q() = skipToGroupEnd()

/** rememberedValue. */
fun Composer.K(): Any? = rememberedValue()

/** updateRememberedValue. */
fun Composer.h0(value: Any?) = updateRememberedValue(value)

/** changed for an object. */
fun Composer.h(value: Any?): Boolean = changed(value)

/** changed for an object. */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changed for an int. */
fun Composer.d(value: Int): Boolean = changed(value)

/** consume: the current value of a composition local. */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/** currentCompositionLocalMap. */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode. */
fun Composer.a0() = startReusableNode()

/** createNode. */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** useNode. */
fun Composer.k0() = useNode()

/** inserting: true while the composer writes new groups. */
val Composer.S: Boolean get() = inserting

/** compoundKeyHash. */
val Composer.T: Int get() = compoundKeyHash

/** The composer's "nothing remembered yet" marker. */
object m_2 {
    val a: Any? = Composer.Empty
}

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
