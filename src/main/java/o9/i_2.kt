package o9

/** Text helpers under their shrunk names. */
object i_2 {
    /** Whether [text] is empty or only whitespace. */
    fun l0(text: CharSequence): Boolean = text.isBlank()

    /** [text] without leading and trailing whitespace. */
    fun F0(text: CharSequence): CharSequence = text.trim()
}
