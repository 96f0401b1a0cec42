package q9

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/** Resumes the continuation with the value. */
fun CancellableContinuation<Unit>.f(value: Unit) = resume(value)

/** The job's key in a coroutine context. */
object JobKey {
    val b: CoroutineContext.Key<Job> = Job
}

/** The handle that ties a job to its parent: getParent() gives the parent job. */
class k(val job: Job) {
    fun getParent(): Job? = job.parent
}

/** Reads a job's parent handle. */
object h0_2 {
    val b = ParentHandles

    object ParentHandles {
        fun get(job: Any?): k? = (job as? Job)?.let { k(it) }
    }
}

/** Coroutine builders under their shrunk names. */
object LaunchCalls {
    /** launch in the scope, in context (null: none added), with the suspend block; defaults marks left-out arguments (1 context, 2 start). */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
}
