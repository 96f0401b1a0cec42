package A8

/** The key of the row at an index of [items], by [key] of the item there. */
class RowKeyAtIndex(val kind: Int, val key: (Any?) -> Any, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
