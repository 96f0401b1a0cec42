package E

/** What a lazy list shows: the [content] intervals under [state], their shared [itemScope] and [keyIndexMap]. */
class LazyListContent(val state: LazyListStateView, val content: LazyListIntervals, val itemScope: LazyItemScopeHolder, val keyIndexMap: B2.KeyIndexMap) {
    /** The number of items of all intervals. */
    val itemCount: Int get() = content.intervals.sumOf { it.count }

    /** The index of the item with [key] near the scroll position, or -1. */
    fun getIndex(key: Any): Int = keyIndexMap.getIndex(key)
}
