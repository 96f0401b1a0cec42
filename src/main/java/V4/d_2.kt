package V4

import androidx.compose.runtime.Composer

/** String and composer helpers under this shrunk name. */
object d_2 {
    /** The four values as one string. */
    fun o(a: Any?, b: Any?, c: Any?, d: Any?): String = "$a$b$c$d"

    /** Closes the replace group a when without a matching branch opened, and gives the error to throw. */
    @Suppress("UNUSED_PARAMETER")
    fun g(composer: Composer, key: Int, isNode: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
