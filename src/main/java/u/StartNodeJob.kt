package u

import kotlinx.coroutines.CoroutineScope

/** The job of a registry node: marks it started. */
class StartNodeJob(val holder: RegistryNode, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.started = true
    }
}
