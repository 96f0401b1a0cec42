package f3

import androidx.collection.LruCache
import com.google.android.material.datepicker.SyncLock as Lock

/** The cache of resolved typeface requests: [c] holds them, [b] guards it. */
class TypefaceRequestCache {
    val b = Lock()
    val c = LruCache<Any, Any>(16)
}
