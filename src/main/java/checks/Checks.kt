package checks

/** Argument checks. */
object Checks {
    /** [value] itself; fails when it is null or empty. */
    fun notEmpty(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value
    }

    /** [value] itself; fails when it is null. */
    fun <T> notNull(value: T?): T {
        if (value == null) throw NullPointerException("null reference")
        return value
    }
}
