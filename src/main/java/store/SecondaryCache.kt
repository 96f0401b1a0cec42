package store

import android.graphics.Bitmap
import cache.CacheKey
import cache.CacheValue
import java.lang.ref.WeakReference

/** Keeps bitmaps that left the strong cache while something else still holds them (weak references). */
class SecondaryCache {
    private class Entry(val bitmap: WeakReference<Bitmap>, val extras: Map<String, String>, val size: Int)

    private val entries = HashMap<CacheKey, Entry>()

    @Synchronized
    fun set(key: CacheKey, bitmap: Bitmap, extras: Map<String, String>, size: Int) {
        entries[key] = Entry(WeakReference(bitmap), extras, size)
    }

    /** The bitmap still held under [key], or null once it was collected. */
    @Synchronized
    fun get(key: CacheKey): CacheValue? {
        val entry = entries[key] ?: return null
        val bitmap = entry.bitmap.get() ?: return null.also { entries.remove(key) }
        return CacheValue(bitmap, entry.extras)
    }
}
