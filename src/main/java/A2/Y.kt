package A2

/** The error of a when without a matching branch. */
@Suppress("UNUSED_PARAMETER")
fun Y(unused: Int): NoWhenBranchMatchedException = NoWhenBranchMatchedException()
