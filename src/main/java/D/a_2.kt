package D

/** Precondition failures under this shrunk name. */
object a_2 {
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
