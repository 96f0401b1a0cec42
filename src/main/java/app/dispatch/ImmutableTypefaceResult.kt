package app.dispatch

/** A typeface resolved at once: [value], cacheable when [cacheable]. */
class ImmutableTypefaceResult(override val value: Any?, val cacheable: Boolean) : TypefaceResult() {
    override fun isCacheable(): Boolean = cacheable
}
