package u9

import kotlin.coroutines.CoroutineContext

/** A flow collector's checked side: e is the context it collects in. */
class CheckedCollector(val e: CoroutineContext)

/** The context's element for the key, or null. */
@Suppress("UNCHECKED_CAST")
fun CoroutineContext.N(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    get(key as CoroutineContext.Key<CoroutineContext.Element>)
