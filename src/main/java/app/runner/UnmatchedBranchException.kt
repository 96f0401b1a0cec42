package app.runner

/** Thrown when a `when` over an enum meets a value that no branch covers; [kind] names the site. */
class UnmatchedBranchException(val kind: Int) : NoWhenBranchMatchedException()
