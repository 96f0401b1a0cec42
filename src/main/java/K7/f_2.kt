package K7

import kotlin.coroutines.CoroutineContext

/** The element's key. */
fun CoroutineContext.Element.getKey(): CoroutineContext.Key<*> = key
