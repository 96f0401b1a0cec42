package cache

import android.graphics.Bitmap

/** A bitmap held by the strong memory cache, with its extras and its size in bytes. */
class CacheEntry(val bitmap: Bitmap, val extras: Map<String, String>, val size: Int)
