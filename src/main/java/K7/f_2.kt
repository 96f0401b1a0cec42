package K7

import kotlin.coroutines.CoroutineContext

/** An element of a coroutine context. */
typealias f_2 = CoroutineContext.Element

/** The element's key. */
fun CoroutineContext.Element.getKey(): CoroutineContext.Key<*> = key
