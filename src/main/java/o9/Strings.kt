package o9

/** Text search functions under their shrunk names. */
object TextSearch {
    /** Whether [text] is empty or only whitespace. */
    fun l0(text: CharSequence): Boolean = text.isBlank()

    /** [text] without leading and trailing whitespace. */
    fun F0(text: CharSequence): CharSequence = text.trim()

    /** indexOfAny of the characters from startIndex. */
    fun k0(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOfAny(chars, startIndex, ignoreCase)

    /** indexOf of the string from startIndex; defaults marks left-out arguments. */
    @Suppress("UNUSED_PARAMETER")
    fun j0(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, defaults: Int): Int =
        text.indexOf(string, startIndex, ignoreCase)

    /** Whether length characters of this from thisOffset match other from otherOffset. */
    fun q0(self: CharSequence, thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        self.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)
}

/** String checks under their shrunk names. */
object o_2 {
    /** Whether the text is a valid floating-point number. */
    fun R(text: String): Boolean = text.toDoubleOrNull() != null
}

/** String functions under their shrunk names. */
object StringFunctions {
    /** The text as an Int, or null when it is not one. */
    fun a0(text: String): Int? = text.toIntOrNull()

    /** Whether length characters of string from thisOffset match other (a String) from otherOffset. */
    fun U(thisOffset: Int, otherOffset: Int, length: Int, string: String, other: CharSequence, ignoreCase: Boolean): Boolean =
        string.regionMatches(thisOffset, other as String, otherOffset, length, ignoreCase)
}
