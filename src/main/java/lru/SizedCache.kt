package lru

/**
 * A least-recently-used cache bounded by the total size of its entries ([sizeOf], 1 each unless overridden).
 * A miss asks [create]; every entry that leaves (evicted, replaced or removed) is reported to [entryRemoved].
 */
open class SizedCache(private val maxSize: Int) {
    private val map = LinkedHashMap<Any, Any>(0, 0.75f, true)
    private var size = 0

    fun get(key: Any): Any? {
        map[key]?.let { return it }
        val created = create(key) ?: return null
        put(key, created)
        return created
    }

    fun put(key: Any, value: Any): Any? {
        size += sizeOf(key, value)
        val previous = map.put(key, value)
        if (previous != null) {
            size -= sizeOf(key, previous)
            entryRemoved(key, previous, value)
        }
        trimToSize(maxSize)
        return previous
    }

    fun remove(key: Any): Any? {
        val previous = map.remove(key) ?: return null
        size -= sizeOf(key, previous)
        entryRemoved(key, previous, null)
        return previous
    }

    /** Evicts the least recently used entries until the total size is at most [max]. */
    fun trimToSize(max: Int) {
        while (size > max && map.isNotEmpty()) {
            val eldest = map.entries.iterator().next()
            map.remove(eldest.key)
            size -= sizeOf(eldest.key, eldest.value)
            entryRemoved(eldest.key, eldest.value, null)
        }
    }

    open fun entryRemoved(oldKey: Any?, oldValue: Any?, newValue: Any?) {}

    open fun create(obj: Any?): Any? = null

    open fun sizeOf(oldKey: Any?, oldValue: Any?): Int = 1
}
