package H7

/** List builders under their shrunk names. */
object q_2 {
    /** A list of the one [element]. */
    fun A(element: Any?): List<Any?> = listOf(element)
}
