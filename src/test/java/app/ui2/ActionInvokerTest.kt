package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import com.alrolio.jellywave.data.models.DownloadStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionInvokerTest {
    private fun size(width: Int, height: Int) = (width.toLong() shl 32) or height.toLong()

    @Test
    fun actionsRectsRequestsAndItemKeys() {
        // A download starts only when the item has no status yet.
        var started = 0
        val start = { _: Any? -> started++ }
        ActionInvoker(null, start, null, 6).invoke()
        ActionInvoker(DownloadStatus.PAUSED, start, null, 6).invoke()
        assertEquals(1, started)

        // Submitted text is trimmed; blank text is not submitted.
        var submitted: Pair<String, Boolean>? = null
        val submit = { text: String, flag: Boolean -> submitted = text to flag }
        ActionInvoker(submit, mutableStateOf<Any?>("  "), mutableStateOf<Any?>(true), 9).invoke()
        assertEquals(null, submitted)
        ActionInvoker(submit, mutableStateOf<Any?>(" host:8096 "), mutableStateOf<Any?>(true), 9).invoke()
        assertEquals("host:8096" to true, submitted)

        // A child below a 100 x 100 viewport is scrolled up just enough to show its bottom edge.
        val container = I.BringIntoViewResponderNode(I.ViewportNode(size(100, 100)), R0.NodeBounds(0f, 0f, 100f, 100f))
        val child = R0.NodeBounds(0f, 150f, 100f, 30f)
        val shown = ActionInvoker(container, child, { null as Rect? }, 3).invoke() as I.LocalRect
        assertEquals(70f, shown.top)
        assertEquals(100f, shown.bottom)

        // A request already in view is resumed and leaves the queue; nothing is left to scroll.
        var resumed = false
        val node = y.ContentInViewNode(androidx.compose.foundation.gestures.Orientation.Vertical)
        node.w = size(100, 100)
        node.s.a.add(y.BringIntoViewRequest({ Rect(0f, 0f, 10f, 10f) }, y.RequestContinuation(Continuation(EmptyCoroutineContext) { resumed = true })))
        val animation = y.BringIntoViewAnimation().apply { pending = 5f }
        ActionInvoker(node, animation, y.ScrollDistanceCalculator(), 19).invoke()
        assertTrue(resumed)
        assertEquals(0, node.s.a.c)
        assertEquals(0f, animation.pending)

        // The item provider finds keys near the scroll position only.
        val content = E.LazyListIntervals { scope -> (scope as LazyListScope).items(3, key = { "k$it" }) {} }
        val state = E.LazyListStateView(E.ListScrollPosition(mutableStateOf(0..1)))
        val provider = ActionInvoker(mutableStateOf(content), state, E.LazyItemScopeHolder(), 0).invoke() as E.LazyListContent
        assertEquals(3, provider.itemCount)
        assertEquals(1, provider.getIndex("k1"))
        assertEquals(-1, provider.getIndex("k2"))
        assertFalse(provider.getIndex("k0") != 0)
    }
}
