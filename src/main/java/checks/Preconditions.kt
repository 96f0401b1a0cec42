/*
 * Fails a precondition by throwing IllegalArgumentException with the given message.
 */
package checks

/** Precondition failures. */
object Preconditions {
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
