/*
 * Returns true when the string key is absent from the collection keyStore.c() returns; both kind
 * branches check the same thing.
 */
package app.download.ui

import H3.DeepLinkMatcher

class MissingKeyPredicate(@JvmField val keyStore: DeepLinkMatcher, @JvmField val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(key: Any?): Any? {
        val name = key as String
        return when (kind) {
            0 -> name !in keyStore.c()
            else -> name !in keyStore.c()
        }
    }
}
