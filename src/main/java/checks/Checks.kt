package checks

/** Argument checks. */
object Checks {
    /** [value] itself; fails when it is null or empty. */
    fun notEmpty(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value
    }
}
