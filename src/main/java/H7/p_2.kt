package H7

/** Collection helpers under their shrunk names. */
object p_2 {
    /** The last element of [list], or null when it is empty. */
    fun t0(list: List<*>): Any? = list.lastOrNull()

    /** [first] followed by [second]. */
    fun y0(first: Collection<Any?>, second: Iterable<Any?>): List<Any?> = first + second

    /** The first element of [list]; throws when it is empty. */
    fun j0(list: List<*>): Any? = list.first()

    /** [list] without its first [count] elements. */
    fun g0(count: Int, list: Iterable<Any?>): List<Any?> = list.drop(count)

    /** The single element of the list. */
    fun <T> E0(list: List<T>): T = list.single()

    /** Whether the iterable holds the element. */
    fun <T> f0(iterable: Iterable<T>, element: T): Boolean = iterable.contains(element)
}
