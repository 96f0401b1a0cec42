package D

/** Precondition failures under this shrunk name. */
object ArgumentFailures {
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
