package u

import kotlinx.coroutines.CoroutineScope

/** The job of a registry node: marks it started. */
class y0_2(val holder: A0_2, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.started = true
    }
}
