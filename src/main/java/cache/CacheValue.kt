/*
 * Pairs a bitmap with string extras and gives both value-style equality, a matching hash and a
 * readable string.
 */
package cache

import android.graphics.Bitmap

class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, String>
)  {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheValue) {
            return bitmap == other.bitmap && extras == other.extras
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * bitmap.hashCode() + extras.hashCode()
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
