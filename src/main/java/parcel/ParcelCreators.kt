package parcel

import android.os.Parcel
import android.os.Parcelable
import cache.CacheKey

/** Parcelable creators by kind; kind 19 reads a CacheKey (its key, the pair count, then each key and value). */
class ParcelCreators(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        val key = parcel.readString()!!
        val count = parcel.readInt()
        val extras = LinkedHashMap<String, String>(count)
        repeat(count) { extras[parcel.readString()!!] = parcel.readString()!! }
        return CacheKey(key, extras)
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls<CacheKey>(size) as Array<Any?>
}
