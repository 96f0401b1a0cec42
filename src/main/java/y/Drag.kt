package y

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * A drag-gesture node: r decides whether a pointer change may start a drag, u carries the drag events to the job
 * that w_3 says is running, x is the pointer's last offset, and onEvent handles each event the job takes.
 */
class DragNode(val r: Function1<Any?, Any?>, val onEvent: (Any?) -> Unit) : Modifier.Node() {
    var x: Long = 0L
    var w_3: Boolean = false
    var u: Channel<Any?>? = null

    fun A0(): CoroutineScope = coroutineScope
}

/** The drag job: hands every event the node's channel carries to the node. */
class DragJob(val node: DragNode, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = node.u ?: return
        for (event in channel) node.onEvent(event)
    }
}

/** A drag event: the pointer moved by delta (packed float bits of x and y). */
class DragEvent(val delta: Long)
