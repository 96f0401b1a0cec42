package app.dispatch

/** A typeface still loading through [loader]; until it ends, the loader's current typeface is used. */
class AsyncTypefaceResult(val loader: g1.AsyncFontListLoader) : TypefaceResult() {
    override val value: Any? get() = loader.current

    override fun isCacheable(): Boolean = false
}
