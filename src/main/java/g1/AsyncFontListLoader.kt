package g1

/**
 * Loads [fonts] one after another for [request] while [current] is drawn, keeps the first that loads in
 * [cache] and hands it to [onAsyncCompletion].
 */
class AsyncFontListLoader(
    val fonts: List<*>,
    var current: Any?,
    val request: app.dispatch.TypefaceRequest,
    val cache: AsyncTypefaceCache,
    val onAsyncCompletion: Function1<Any?, Any?>,
    val loader: FontLoader
) {
    /** Tries the fonts in order; the first typeface loaded becomes [current] and is reported. */
    fun load() {
        for (font in fonts) {
            val typeface = try {
                loader.d(font as androidx.compose.ui.text.font.Font)
            } catch (e: Exception) {
                null
            }
            synchronized(cache.d) {
                if (typeface == null) {
                    cache.c[FontKey(font)] = TypefaceCacheEntry(null)
                } else {
                    cache.b.put(FontKey(font), TypefaceCacheEntry(typeface))
                }
            }
            if (typeface != null) {
                current = typeface
                onAsyncCompletion(app.dispatch.ImmutableTypefaceResult(typeface, true))
                return
            }
        }
    }
}
