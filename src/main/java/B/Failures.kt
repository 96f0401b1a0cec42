package B

/** Failure helpers under their shrunk names. */
object Failures {
    /** Throws IllegalStateException with message. */
    fun d(message: String): Nothing = throw IllegalStateException(message)

    /** Throws IllegalStateException with message, for a broken precondition. */
    fun c(message: String): Nothing = throw IllegalStateException(message)
}

