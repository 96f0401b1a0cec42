package H

/** A pager's content: [pageCount] pages drawn by [pageContent], keyed by [key]. */
class s_2(
    val pageContent: Function4<Any?, Any?, Any?, Any?, Any?>,
    val key: Function1<Any?, Any?>?,
    val pageCount: Int
) {
    /** The key of page [index]: the given key, or the index itself. */
    fun getKey(index: Int): Any = key?.invoke(index) ?: index
}
