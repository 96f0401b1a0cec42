package y

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A request to bring a part into view: [a] gives its current bounds, [b] resumes the requester. */
class BringIntoViewRequest(val a: () -> androidx.compose.ui.geometry.Rect?, val b: RequestContinuation)

/** Resumes a waiting bring-into-view requester. */
class RequestContinuation(val continuation: Continuation<Unit>) {
    /** Resumes it with [value]. */
    fun f(value: Unit) {
        continuation.resume(value)
    }
}
