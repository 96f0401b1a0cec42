/*
 * A cache key made of a string plus string extras, with value equality over both and a parcel
 * form.
 */
package cache

import android.os.Parcel
import android.os.Parcelable

import parcel.ParcelCreators

class CacheKey(
    val key: String,
    val extras: Map<String, String> = emptyMap()
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the key, then the extras count, then each pair in map iteration order, so any reader
     * must consume them in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(extras.size)
        extras.forEach { (k, v) -> dest.writeString(k); dest.writeString(v) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheKey) {
            return key == other.key && extras == other.extras
        }
        return false
    }

    override fun hashCode(): Int {
        // Consistent with equals: equal keys and extras give equal hashes.
        return 31 * key.hashCode() + extras.hashCode()
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreators(19)
    }
}
