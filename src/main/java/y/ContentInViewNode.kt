package y

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Rect

/**
 * A scroll container's bring-into-view node: its queue [s] of requests, viewport size [w] (packed ints), whether
 * it follows the focused child [u] and that child's bounds.
 */
class ContentInViewNode(val orientation: Orientation) {
    val s = RequestQueue()
    var w: Long = 0L
    var u: Boolean = false
    var focusedChildBounds: Rect? = null

    /** Whether [rect] lies whole inside a viewport of packed [size]. */
    fun O0(rect: Rect, size: Long): Boolean {
        val width = (size shr 32).toInt().toFloat()
        val height = size.toInt().toFloat()
        return rect.left >= 0f && rect.top >= 0f && rect.right <= width && rect.bottom <= height
    }

    /** The focused child's bounds, or null. */
    fun N0(): Rect? = focusedChildBounds

    companion object {
        /** How far [node] still has to scroll to show its first request (or the focused child), by [spec]. */
        fun M0(node: ContentInViewNode, spec: ScrollDistanceCalculator): Float {
            val vector = node.s.a
            val target = (if (vector.c > 0) (vector.a[0] as BringIntoViewRequest).a() else null)
                ?: (if (node.u) node.N0() else null)
                ?: return 0f
            return if (node.orientation == Orientation.Vertical) {
                spec.calculateScrollDistance(target.top, target.height, node.w.toInt().toFloat())
            } else {
                spec.calculateScrollDistance(target.left, target.width, (node.w shr 32).toInt().toFloat())
            }
        }
    }
}

/** The waiting requests of a container, in [a]. */
class RequestQueue {
    val a = RequestVector()
}

/** A growable array of requests: [c] is the count, [a] the storage. */
class RequestVector {
    var a: Array<Any?> = arrayOfNulls(16)
    var c: Int = 0

    /** Appends [request]. */
    fun add(request: Any?) {
        if (c == a.size) {
            a = a.copyOf(c * 2)
        }
        a[c++] = request
    }

    /** Removes and returns the request at [index]. */
    fun k(index: Int): Any? {
        val removed = a[index]
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        a[--c] = null
        return removed
    }
}
