package g1

import androidx.collection.LruCache
import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.ResourceFont
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.datepicker.SyncLock as Lock
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves typeface requests: [fontListAdapter] loads fonts of font-list families, [fontLoader] loads one font, [createDefaultTypeface] makes the
 * default typeface of a request, [platformAdapter] reaches the platform's own families.
 */
class FontResolver(
    val fontListAdapter: FontListAdapter,
    val fontLoader: FontLoader,
    val createDefaultTypeface: (app.dispatch.TypefaceRequest) -> Any?,
    val platformAdapter: PlatformAdapter
) {
    /** The typeface result for [family] at [weight], [style] and [synthesis], resolved by the dispatcher's resolving kind. */
    fun resolve(family: Any?, weight: androidx.compose.ui.text.font.FontWeight, style: Int, synthesis: Int): Any? =
        app.dispatch.LambdaDispatcher(0, this, app.dispatch.TypefaceRequest(family, weight, style, synthesis)).invoke { _: Any? -> Unit }
}

/** Loads the fonts of font-list families: [a] caches loaded typefaces, [b] runs the slow loads. */
class FontListAdapter(val a: AsyncTypefaceCache, val b: CoroutineScope)

/**
 * Loaded typefaces by font: [b] keeps the recent successes, [c] the failures (entries holding null), [d] guards
 * both.
 */
class AsyncTypefaceCache {
    val b = LruCache<Any, Any>(16)
    val c = androidx.collection.MutableScatterMap<Any, Any>()
    val d = Lock()
}

/** Loads fonts from the app's resources. */
class FontLoader(val context: Context) {
    /** The typeface of [font], loaded now; null when it can't be loaded. */
    fun d(font: Font): Typeface? = (font as? ResourceFont)?.let { ResourcesCompat.getFont(context, it.resId) }
}

/** The platform's own font families: [a] makes their typefaces. */
class PlatformAdapter(val a: PlatformTypefaces)
