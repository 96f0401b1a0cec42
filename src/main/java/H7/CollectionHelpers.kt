package H7

/** Collection helpers. */
object CollectionHelpers {
    /** The last element of [list], or null when it is empty. */
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()

    /** [first] followed by [second]. */
    fun plus(first: Collection<Any?>, second: Iterable<Any?>): List<Any?> = first + second

    /** The first element of [list]; throws when it is empty. */
    fun first(list: List<*>): Any? = list.first()

    /** [list] without its first [count] elements. */
    fun drop(count: Int, list: Iterable<Any?>): List<Any?> = list.drop(count)

    /** The single element of the list. */
    fun <T> single(list: List<T>): T = list.single()

    /** Whether the iterable holds the element. */
    fun <T> contains(iterable: Iterable<T>, element: T): Boolean = iterable.contains(element)
}
