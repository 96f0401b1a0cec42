package app.resolver

/** The rank of each visibility that has one; a higher rank is more visible. */
object VisibilityOrder {
    val map = HashMap<ActionModeBase, Int>()
}
