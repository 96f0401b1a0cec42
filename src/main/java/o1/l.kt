package o1

/** Helpers of packed int sizes under their shrunk names. */
object l {
    /** Whether the packed sizes [first] and [second] are equal. */
    fun a(first: Long, second: Long): Boolean = first == second
}
