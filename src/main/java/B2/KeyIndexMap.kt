package B2

/** The keys of a lazy list's items whose indexes fall in [range], looked up both ways. */
class KeyIndexMap(val range: IntRange, content: E.LazyListIntervals) {
    private val indexByKey = HashMap<Any, Int>()
    private val keyByIndex = HashMap<Int, Any>()

    init {
        var start = 0
        for (interval in content.intervals) {
            val key = interval.key
            if (key != null) {
                for (local in 0 until interval.count) {
                    val index = start + local
                    if (index in range) {
                        val itemKey = key(local)
                        indexByKey[itemKey] = index
                        keyByIndex[index] = itemKey
                    }
                }
            }
            start += interval.count
        }
    }

    /** The index of the item with [key] in the range, or -1. */
    fun getIndex(key: Any): Int = indexByKey[key] ?: -1

    /** The key given to the item at [index], or null when it has none or lies outside the range. */
    fun getKey(index: Int): Any? = keyByIndex[index]
}
