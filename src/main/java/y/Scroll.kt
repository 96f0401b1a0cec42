package y

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/** A scrollable node's semantics side: its state, its axis, and A0() its coroutine scope. */
class ScrollSemanticsNode(val state: ScrollableState, val vertical: Boolean) : Modifier.Node() {
    fun A0(): CoroutineScope = coroutineScope
}

/** Scrolls the node's state by x or y, whichever lies on its axis. */
class ScrollByJob(val node: ScrollSemanticsNode, val x: Float, val y: Float, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.state.scrollBy(if (node.vertical) y else x)
    }
}
