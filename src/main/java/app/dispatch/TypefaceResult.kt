package app.dispatch

/** The result of resolving a typeface request. */
abstract class TypefaceResult {
    /** The typeface to draw with now. */
    abstract val value: Any?

    /** Whether the result may be cached. */
    abstract fun isCacheable(): Boolean
}
